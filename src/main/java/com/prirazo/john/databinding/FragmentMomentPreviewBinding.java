/*
 * Gives typed access to the fragment_moment_preview layout: ImageView backgroundImage, View c, View
 * closeButton, View editButton, View hiddenView, RecyclerView momentList, View moreButton, View
 * postButton, InterceptableLayout rootLayout under a LinearLayout root. bind checks the children in
 * order and throws on the first one that is missing.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirazo.john.base.widget.InterceptableLayout;

import com.soleman.boylove.R;

/**
 * Only bind creates instances, and all ten fields are final, so a binding keeps pointing at the
 * views it found even if the hierarchy later changes.
 */
public final class FragmentMomentPreviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final View c;

  @NonNull
  public final View closeButton;

  @NonNull
  public final View editButton;

  @NonNull
  public final View hiddenView;

  @NonNull
  public final RecyclerView momentList;

  @NonNull
  public final View moreButton;

  @NonNull
  public final View postButton;

  /**
   * Despite its name this is a child looked up by id below the root, not the root itself, which is
   * rootView.
   */
  @NonNull
  public final InterceptableLayout rootLayout;

  /**
   * Called only from bind, after every lookup has succeeded; it does no checks of its own.
   */
  private FragmentMomentPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull View c, @NonNull View closeButton,
      @NonNull View editButton, @NonNull View hiddenView, @NonNull RecyclerView momentList,
      @NonNull View moreButton, @NonNull View postButton, @NonNull InterceptableLayout rootLayout) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.c = c;
    this.closeButton = closeButton;
    this.editButton = editButton;
    this.hiddenView = hiddenView;
    this.momentList = momentList;
    this.moreButton = moreButton;
    this.postButton = postButton;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so layout_ attributes on the root element of
    // fragment_moment_preview are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent, when given, only shapes the root's layout params,
    // and attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_moment_preview, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent at that point throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentPreviewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.backgroundImage;
      // The assignment casts the generic result, so a view with this id that is not an ImageView
      // throws ClassCastException rather than being reported as missing.
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.c;
      View c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.closeButton;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.editButton;
      View editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.hiddenView;
      View hiddenView = ViewBindings.findChildViewById(rootView, id);
      if (hiddenView == null) {
        break missingId;
      }

      id = R.id.momentList;
      // Lookups run in the fixed order from backgroundImage to rootLayout, so a layout lacking
      // several of these ids only ever reports the earliest.
      RecyclerView momentList = ViewBindings.findChildViewById(rootView, id);
      if (momentList == null) {
        break missingId;
      }

      id = R.id.moreButton;
      View moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.postButton;
      View postButton = ViewBindings.findChildViewById(rootView, id);
      if (postButton == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      InterceptableLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // Reached only if all nine children were found; the root itself must be a LinearLayout or
      // this cast throws ClassCastException.
      return new FragmentMomentPreviewBinding((LinearLayout) rootView, backgroundImage, c,
          closeButton, editButton, hiddenView, momentList, moreButton, postButton, rootLayout);
    }
    // Only a break leads here. If closeButton is the first absent view, id still holds
    // R.id.closeButton and the message ends with the resource name in package:type/entry form,
    // id/closeButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
