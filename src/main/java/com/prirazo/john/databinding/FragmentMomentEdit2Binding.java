/*
 * Gives typed access to the fragment_moment_edit2 layout: View backButton, View closeButton, View
 * reportButton, InterceptableLayout rootLayout, View saveButton, View switchButton, View
 * contentLayout under a LinearLayout root. bind checks the children in order and throws on the
 * first one that is missing.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirazo.john.base.widget.InterceptableLayout;

import com.soleman.boylove.R;

/**
 * Holds the root and seven child views of one inflated fragment_moment_edit2 tree; bind is the
 * only caller of the private constructor, so no field is null once built.
 */
public final class FragmentMomentEdit2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View backButton;

  @NonNull
  public final View closeButton;

  @NonNull
  public final View reportButton;

  /**
   * Despite its name this is a descendant found by R.id.rootLayout, not the binding's root; the
   * root is rootView, which getRoot returns.
   */
  @NonNull
  public final InterceptableLayout rootLayout;

  @NonNull
  public final View saveButton;

  @NonNull
  public final View switchButton;

  @NonNull
  public final View contentLayout;

  private FragmentMomentEdit2Binding(@NonNull LinearLayout rootView, @NonNull View backButton,
      @NonNull View closeButton, @NonNull View reportButton,
      @NonNull InterceptableLayout rootLayout, @NonNull View saveButton, @NonNull View switchButton,
      @NonNull View contentLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.reportButton = reportButton;
    this.rootLayout = rootLayout;
    this.saveButton = saveButton;
    this.switchButton = switchButton;
    this.contentLayout = contentLayout;
  }

  /**
   * Narrows ViewBinding's View return to LinearLayout and returns the same root on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentMomentEdit2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentEdit2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's root rather than parent; attaching
    // happens below.
    View root = inflater.inflate(R.layout.fragment_moment_edit2, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentEdit2Binding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.backButton;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.reportButton;
      View reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      // The only class-checked lookup here: the result is cast to InterceptableLayout, so a view
      // of another class with this id throws ClassCastException rather than taking the missing-id
      // path.
      InterceptableLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.saveButton;
      View saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.switchButton;
      View switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      // Last of seven lookups; if, say, both saveButton and contentLayout are missing, the message
      // names saveButton because it is checked first.
      id = R.id.contentLayout;
      View contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven children were found.
      return new FragmentMomentEdit2Binding((LinearLayout) rootView, backButton, closeButton,
          reportButton, rootLayout, saveButton, switchButton, contentLayout);
    }
    // getResourceName gives the failing id as a package:type/entry name, such as one ending in
    // id/contentLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
