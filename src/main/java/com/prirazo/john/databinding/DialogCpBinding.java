/*
 * Gives typed access to the dialog_cp layout: View bondedTag, View btnClose, ImageView ivAvatar,
 * View layoutAction, TextView tvAction, TextView tvDesc under a LinearLayout root. bind checks the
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
 * Instances exist only through bind, because the constructor is private, so every binding has all
 * six children resolved; bondedTag, btnClose and layoutAction are exposed only as View.
 */
public final class DialogCpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View bondedTag;

  @NonNull
  public final View btnClose;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final View layoutAction;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvDesc;

  /**
   * Takes the views in the order bind finds them and stores each without further checks.
   */
  private DialogCpBinding(@NonNull LinearLayout rootView, @NonNull View bondedTag,
      @NonNull View btnClose, @NonNull ImageView ivAvatar, @NonNull View layoutAction,
      @NonNull TextView tvAction, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.bondedTag = bondedTag;
    this.btnClose = btnClose;
    this.ivAvatar = ivAvatar;
    this.layoutAction = layoutAction;
    this.tvAction = tvAction;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root's layout_ attributes from the XML are not applied
    // at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the view is added below instead, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_cp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCpBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    missingId: {
      // Searches the descendants of rootView only; if rootView is not a ViewGroup, every lookup
      // returns null and bondedTag is the one reported.
      id = R.id.bondedTag;
      View bondedTag = ViewBindings.findChildViewById(rootView, id);
      if (bondedTag == null) {
        break missingId;
      }

      id = R.id.btnClose;
      View btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // The assignment casts the generic result, so a view with this id that is not an ImageView
      // throws ClassCastException at this point.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layoutAction;
      View layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Reached only after all six views were found; the root must be a LinearLayout or the cast
      // fails.
      return new DialogCpBinding((LinearLayout) rootView, bondedTag, btnClose, ivAvatar,
          layoutAction, tvAction, tvDesc);
    }
    // Example: when tvAction is missing, id was last set to R.id.tvAction, so the message names
    // it, and tvDesc is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
