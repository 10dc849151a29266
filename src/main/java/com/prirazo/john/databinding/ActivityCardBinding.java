/*
 * Gives typed access to the activity_card layout: View back, RecyclerView recyclerView,
 * SwipeRefreshLayout refreshLayout, ContentViewStateLayout stateLayout, View topBar under a
 * LinearLayout root. bind checks the children in order and throws on the first one that is missing.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirazo.john.base.util.ContentViewStateLayout;

import com.soleman.boylove.R;

/**
 * Binds five children of activity_card; with a private constructor, only bind creates instances,
 * so every field refers to a view that was found.
 */
public final class ActivityCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View back;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * refreshLayout and stateLayout are separate lookups with distinct types, so finding one does
   * not satisfy the other.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ContentViewStateLayout stateLayout;

  @NonNull
  public final View topBar;

  private ActivityCardBinding(@NonNull LinearLayout rootView, @NonNull View back,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ContentViewStateLayout stateLayout, @NonNull View topBar) {
    this.rootView = rootView;
    this.back = back;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.topBar = topBar;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout; it returns the same object as rootView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent but attach false, so parent only shapes layout params. Attaching
   * happens by addView below and needs parent non-null.
   */
  @NonNull
  public static ActivityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    // Order: back, recyclerView, refreshLayout, stateLayout, topBar. Each local's type is the cast
    // for the generic lookup, so a view of the wrong class throws ClassCastException instead of
    // the missing-id error.
    missingId: {
      id = R.id.back;
      View back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      ContentViewStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Example: with all five children found and a LinearLayout root, a binding is returned. With
      // topBar missing, id stays R.id.topBar and this cast is never reached.
      return new ActivityCardBinding((LinearLayout) rootView, back, recyclerView, refreshLayout,
          stateLayout, topBar);
    }
    // Resolves the numeric id into its resource name, so the message reads Missing required view
    // with ID: followed by a name in package:id/topBar style.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
