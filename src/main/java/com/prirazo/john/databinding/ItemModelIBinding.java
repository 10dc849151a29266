/*
 * Gives typed access to the item_model_i layout: ImageView avatar, ImageView ivCover, View
 * rootLayout, TextView titleView, TextView tvTitle under a LinearLayout root. bind checks the
 * children in order and throws on the first one that is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soleman.boylove.R;

/**
 * rootView is the inflated LinearLayout; rootLayout is a separate child matched by
 * R.id.rootLayout, and titleView and tvTitle are two distinct TextViews.
 */
public final class ItemModelIBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final View rootLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller, and it passes views that each passed a null check.
   */
  private ItemModelIBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView ivCover, @NonNull View rootLayout, @NonNull TextView titleView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.ivCover = ivCover;
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModelIBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from inflation, so its layout_ attributes
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModelIBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the row; with true it would return parent, and
    // bind would inspect the wrong view.
    View root = inflater.inflate(R.layout.item_model_i, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModelIBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.avatar;
      // A non-ImageView under R.id.avatar throws ClassCastException at this assignment rather than
      // breaking out.
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      // The five lookups run in this order and stop at the first null, so only one missing id is
      // ever reported.
      View rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when item_model_i's root is not a LinearLayout.
      return new ItemModelIBinding((LinearLayout) rootView, avatar, ivCover, rootLayout, titleView,
          tvTitle);
    }
    // Example: if avatar and ivCover are found but rootLayout is not, id is R.id.rootLayout and
    // the message names id/rootLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
