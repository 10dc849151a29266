/*
 * Gives typed access to the activity_memroy layout: View back, View btnChat, View emptyLayout, View
 * errorLayout, RecyclerView recyclerView, SwipeRefreshLayout srlRefresh, View titleBar, TextView
 * tvEmptyTip under a LinearLayout root. bind checks the children in order and throws on the first
 * one that is missing.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soleman.boylove.R;

/**
 * The private constructor is called only by bind, and only after all eight lookups succeed. No
 * instance holds a null view.
 */
public final class ActivityMemroyBinding implements ViewBinding {
  /**
   * The object given to bind, cast to LinearLayout. getRoot returns it unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View back;

  @NonNull
  public final View btnChat;

  @NonNull
  public final View emptyLayout;

  @NonNull
  public final View errorLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The element with id srlRefresh must be a SwipeRefreshLayout or subclass. The typed local in
   * bind throws ClassCastException for anything else.
   */
  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final View titleBar;

  @NonNull
  public final TextView tvEmptyTip;

  /**
   * Arguments bind by position in field order. back, btnChat, emptyLayout and errorLayout are all
   * View, as are titleBar and the root's plain children. Swapping two of these in the constructor
   * call compiles and runs without error.
   */
  private ActivityMemroyBinding(@NonNull LinearLayout rootView, @NonNull View back,
      @NonNull View btnChat, @NonNull View emptyLayout, @NonNull View errorLayout,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout srlRefresh,
      @NonNull View titleBar, @NonNull TextView tvEmptyTip) {
    this.rootView = rootView;
    this.back = back;
    this.btnChat = btnChat;
    this.emptyLayout = emptyLayout;
    this.errorLayout = errorLayout;
    this.recyclerView = recyclerView;
    this.srlRefresh = srlRefresh;
    this.titleBar = titleBar;
    this.tvEmptyTip = tvEmptyTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemroyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are built from the root element's layout_* attributes.
    // Nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemroyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is kept detached so the inflater returns the layout's own root, not parent. A
    // parent passed here still lets the root get matching layout params.
    View root = inflater.inflate(R.layout.activity_memroy, parent, false);
    // A null parent with attachToParent true throws NullPointerException from addView. The root is
    // attached before bind looks up its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemroyBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.back;
      // findChildViewById looks only at descendants of rootView and yields null when the id is
      // absent. For View-typed locals, only absence can fail.
      View back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnChat;
      View btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // This lookup, srlRefresh and tvEmptyTip assign to narrower types. A view with the right id
      // but an unrelated class throws ClassCastException here.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.srlRefresh;
      SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvEmptyTip;
      TextView tvEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTip == null) {
        break missingId;
      }

      // Reached only after all eight views were found. The root cast is the final step, so a wrong
      // root type surfaces only when no child is missing.
      return new ActivityMemroyBinding((LinearLayout) rootView, back, btnChat, emptyLayout,
          errorLayout, recyclerView, srlRefresh, titleBar, tvEmptyTip);
    }
    // id holds the failed id, formatted by getResourceName as package:id/entry. A missing
    // recyclerView gives a message ending in ":id/recyclerView", and srlRefresh, titleBar and
    // tvEmptyTip are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
