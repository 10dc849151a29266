/*
 * Gives typed access to the children of the widget_skeleton layout. Both inflate overloads build
 * the view tree and hand it to bind. bind checks that every required child id is present, then
 * wraps the root frame, the list skeleton, the list and the shimmer container. A layout missing
 * any checked child fails at bind time with that id's resource name, not later at first use.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bravonor.shape.widget.ShapeView;
import com.soleman.boylove.R;

public final class WidgetSkeletonBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout listSkeleton;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  public WidgetSkeletonBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout listSkeleton, @NonNull RecyclerView listView,
      @NonNull ShimmerFrameLayout shimmer) {
    this.rootView = rootView;
    this.listSkeleton = listSkeleton;
    this.listView = listView;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and the root is added by hand below, so the returned root is
    // always the inflated view and not the parent. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.widget_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSkeletonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id holds the one reported when missing.
    int id;
    // Any lookup that returns null breaks out of this labeled block to the throw below. Only a
    // layout with all six children reaches the return.
    missingId: {
      id = R.id.chat;
      ShapeView chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.listSkeleton;
      ConstraintLayout listSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (listSkeleton == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.v1;
      ShapeView v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      ShapeView v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException. Of the children
      // found, only listSkeleton, listView and shimmer are kept on the binding.
      return new WidgetSkeletonBinding((FrameLayout) rootView, listSkeleton, listView, shimmer);
    }
    // Turns the numeric id into its "package:type/entry" resource name so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
