/*
 * Gives typed access to the item_memory layout: View btnMore, ImageView ivAvatar, View
 * layoutContent, View layoutUnlock, TextView tvContent, TextView tvTime, TextView tvUnlock under a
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soleman.boylove.R;

/**
 * Seven child views plus the root, all fixed when bind succeeds; the fields are final, so nothing
 * is looked up again later.
 */
public final class ItemMemoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View btnMore;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final View layoutContent;

  @NonNull
  public final View layoutUnlock;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnlock;

  /**
   * Only bind calls this, after each child has passed its null check.
   */
  private ItemMemoryBinding(@NonNull LinearLayout rootView, @NonNull View btnMore,
      @NonNull ImageView ivAvatar, @NonNull View layoutContent, @NonNull View layoutUnlock,
      @NonNull TextView tvContent, @NonNull TextView tvTime, @NonNull TextView tvUnlock) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.ivAvatar = ivAvatar;
    this.layoutContent = layoutContent;
    this.layoutUnlock = layoutUnlock;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvUnlock = tvUnlock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflation builds no layout params for the root, so its layout_ attributes
    // from item_memory are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row itself; attaching is done by hand below so
    // bind gets the row, not the parent.
    View root = inflater.inflate(R.layout.item_memory, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemoryBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.btnMore;
      View btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // The generic return is cast to ImageView at assignment, so a view of another class under
      // ivAvatar throws ClassCastException instead of breaking out.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      View layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutUnlock;
      // Lookups run in field order, so a layout missing both layoutUnlock and tvTime reports
      // layoutUnlock, the first one checked.
      View layoutUnlock = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnlock == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUnlock;
      TextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if item_memory's root is not a LinearLayout.
      return new ItemMemoryBinding((LinearLayout) rootView, btnMore, ivAvatar, layoutContent,
          layoutUnlock, tvContent, tvTime, tvUnlock);
    }
    // id still holds the last id tried, which is the missing one; getResourceName turns it into a
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
