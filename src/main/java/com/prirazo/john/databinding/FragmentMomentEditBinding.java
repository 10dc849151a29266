/*
 * Gives typed access to the fragment_moment_edit layout: ImageView backgroundImage, View
 * filterButton, View flShadow, View overlayButton, RecyclerView recyclerView, View
 * scrollToEndButton, View submitButton, TextView titleText, RecyclerView h, View f under a
 * LinearLayout root. bind checks the children in order and throws on the first one that is missing.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soleman.boylove.R;

/**
 * Holds the root and ten child views of one inflated fragment_moment_edit tree; the private
 * constructor is reached only from bind, so no field is null after construction.
 */
public final class FragmentMomentEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final View filterButton;

  @NonNull
  public final View flShadow;

  @NonNull
  public final View overlayButton;

  /**
   * Two RecyclerView fields exist, recyclerView and h, bound from distinct ids R.id.recyclerView
   * and R.id.h.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View scrollToEndButton;

  @NonNull
  public final View submitButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView h;

  @NonNull
  public final View f;

  /**
   * Parameters follow the lookup order in bind; several share the type View, so a misordered call
   * would still compile.
   */
  private FragmentMomentEditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull View filterButton, @NonNull View flShadow,
      @NonNull View overlayButton, @NonNull RecyclerView recyclerView,
      @NonNull View scrollToEndButton, @NonNull View submitButton, @NonNull TextView titleText,
      @NonNull RecyclerView h, @NonNull View f) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.filterButton = filterButton;
    this.flShadow = flShadow;
    this.overlayButton = overlayButton;
    this.recyclerView = recyclerView;
    this.scrollToEndButton = scrollToEndButton;
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.h = h;
    this.f = f;
  }

  /**
   * Narrows ViewBinding's View return to LinearLayout and returns the same root each call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentMomentEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout's root, not parent; parent is only used
    // for layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_moment_edit, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentEditBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    missingId: {
      // Cast to ImageView on assignment, so a view with this id of another class throws
      // ClassCastException instead of breaking to the missing-id path; View-typed lookups accept
      // any class.
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.filterButton;
      View filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.flShadow;
      View flShadow = ViewBindings.findChildViewById(rootView, id);
      if (flShadow == null) {
        break missingId;
      }

      id = R.id.overlayButton;
      View overlayButton = ViewBindings.findChildViewById(rootView, id);
      if (overlayButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Same typed cast, here to RecyclerView, as for titleText as TextView and h as RecyclerView
      // further down.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollToEndButton;
      View scrollToEndButton = ViewBindings.findChildViewById(rootView, id);
      if (scrollToEndButton == null) {
        break missingId;
      }

      id = R.id.submitButton;
      View submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.h;
      RecyclerView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.f;
      // Tenth and last lookup; when several ids are missing only the first in order, starting at
      // backgroundImage, is reported, e.g. flShadow ahead of f.
      View f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      // The LinearLayout cast of the root happens only after all ten children were found, so a
      // root of another type fails here with ClassCastException.
      return new FragmentMomentEditBinding((LinearLayout) rootView, backgroundImage, filterButton,
          flShadow, overlayButton, recyclerView, scrollToEndButton, submitButton, titleText, h, f);
    }
    // id holds the constant of the failing lookup; getResourceName renders it as
    // package:type/entry, e.g. ending in id/h when only h is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
