/*
 * Gives typed access to the widget_load_foot layout: TextView endView, TextView errorView,
 * ProgressBar loadingView under a LinearLayout root. bind checks the children in order and throws
 * on the first one that is missing.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soleman.boylove.R;

/**
 * Binds the three children of a widget_load_foot tree to final fields after finding each by id.
 * inflate builds the tree, optionally attaches it, and passes it to bind, which creates the
 * instance only once every child is found. getRoot returns the same LinearLayout that bind was
 * given.
 */
public final class WidgetLoadFootBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView endView;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final ProgressBar loadingView;

  private WidgetLoadFootBinding(@NonNull LinearLayout rootView, @NonNull TextView endView,
      @NonNull TextView errorView, @NonNull ProgressBar loadingView) {
    this.rootView = rootView;
    this.endView = endView;
    this.errorView = errorView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLoadFootBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the tree is inflated without parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLoadFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout's own top view, so bind gets that view rather
    // than the parent.
    View root = inflater.inflate(R.layout.widget_load_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLoadFootBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    missingId: {
      // endView is checked first, so if it and loadingView were both missing only endView would be
      // named.
      id = R.id.endView;
      TextView endView = ViewBindings.findChildViewById(rootView, id);
      if (endView == null) {
        break missingId;
      }

      id = R.id.errorView;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Reached only with all three views non-null; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new WidgetLoadFootBinding((LinearLayout) rootView, endView, errorView, loadingView);
    }
    // getResourceName yields a name of the form package:id/errorView for that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
