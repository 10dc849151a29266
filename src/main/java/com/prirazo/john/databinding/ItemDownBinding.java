/*
 * Gives typed access to the item_down layout: View actionButton, TextView actionText, ImageView
 * avatar, TextView ownerName, View progress, ShapeTextView statusText under a LinearLayout root.
 * bind checks the children in order and throws on the first one that is missing.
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

import com.bravonor.shape.widget.ShapeTextView;

import com.soleman.boylove.R;

/**
 * The constructor is private, so only bind produces instances, and all six child fields are
 * guaranteed found.
 */
public final class ItemDownBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; this is what getRoot returns to containers.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * actionButton and progress are exposed as plain View, so type-specific calls need a cast.
   */
  @NonNull
  public final View actionButton;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView ownerName;

  @NonNull
  public final View progress;

  @NonNull
  public final ShapeTextView statusText;

  /**
   * Two of the parameters are View and two are TextView, so a swap would compile; the call in bind
   * must keep this order.
   */
  private ItemDownBinding(@NonNull LinearLayout rootView, @NonNull View actionButton,
      @NonNull TextView actionText, @NonNull ImageView avatar, @NonNull TextView ownerName,
      @NonNull View progress, @NonNull ShapeTextView statusText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionText = actionText;
    this.avatar = avatar;
    this.ownerName = ownerName;
    this.progress = progress;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value as the layout root rather than parent; the parent
    // still provides LayoutParams.
    View root = inflater.inflate(R.layout.item_down, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    // Checks go in field order and the first miss ends the block; with avatar and statusText both
    // absent, the message names avatar.
    missingId: {
      id = R.id.actionButton;
      View actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ownerName;
      TextView ownerName = ViewBindings.findChildViewById(rootView, id);
      if (ownerName == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.statusText;
      // The generic lookup casts here, so a view with this id that is not a ShapeTextView throws
      // ClassCastException.
      ShapeTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemDownBinding((LinearLayout) rootView, actionButton, actionText, avatar,
          ownerName, progress, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
