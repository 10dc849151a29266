/*
 * Gives typed access to the dialog_remove_cp layout: ImageView avatar, View cancelButton, View
 * closeButton, View detailView, View unbindButton under a LinearLayout root. bind checks the
 * children in order and throws on the first one that is missing.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soleman.boylove.R;

/**
 * bind is the only source of instances; avatar is the one child held with a type more specific
 * than View.
 */
public final class DialogRemoveCpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final View cancelButton;

  @NonNull
  public final View closeButton;

  @NonNull
  public final View detailView;

  @NonNull
  public final View unbindButton;

  /**
   * cancelButton, closeButton, detailView and unbindButton are all View, so swapping them would
   * compile; keep the order of bind's call.
   */
  private DialogRemoveCpBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull View cancelButton, @NonNull View closeButton, @NonNull View detailView,
      @NonNull View unbindButton) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.detailView = detailView;
    this.unbindButton = unbindButton;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static DialogRemoveCpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemoveCpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; addView does it instead, so attachToParent true
    // needs a non-null parent, while a parent with false still supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_remove_cp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemoveCpBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.avatar;
      // Searches only the descendants of rootView; a view under this id that is not an ImageView
      // throws ClassCastException at this assignment.
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // A null result from any lookup jumps straight past the return to the throw below.
      id = R.id.cancelButton;
      View cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.detailView;
      View detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.unbindButton;
      View unbindButton = ViewBindings.findChildViewById(rootView, id);
      if (unbindButton == null) {
        break missingId;
      }

      // All five lookups passed; the LinearLayout cast is the only remaining step that can fail.
      return new DialogRemoveCpBinding((LinearLayout) rootView, avatar, cancelButton, closeButton,
          detailView, unbindButton);
    }
    // Example: with avatar and cancelButton present and closeButton absent, id equals
    // R.id.closeButton, the message names closeButton, and detailView and unbindButton are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
