/*
 * Gives typed access to the activity_invite layout: View btnCopyCode, View btnCopyContent, View
 * btnShare, View ivBack, TextView tvCode, ShapeTextView tvRules under a LinearLayout root. bind
 * checks the children in order and throws on the first one that is missing.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravonor.shape.widget.ShapeTextView;

import com.soleman.boylove.R;

/**
 * Every instance comes from bind, since the constructor is private, and bind builds one only after
 * all six lookups return a view. So no field is ever null and callers need no null checks.
 */
public final class ActivityInviteBinding implements ViewBinding {
  /**
   * The exact object handed to bind, cast to LinearLayout. getRoot returns it unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View btnCopyCode;

  @NonNull
  public final View btnCopyContent;

  @NonNull
  public final View btnShare;

  @NonNull
  public final View ivBack;

  @NonNull
  public final TextView tvCode;

  /**
   * The local in bind is typed ShapeTextView, so the tvRules element must be that class or a
   * subclass. Otherwise the assignment there throws ClassCastException.
   */
  @NonNull
  public final ShapeTextView tvRules;

  private ActivityInviteBinding(@NonNull LinearLayout rootView, @NonNull View btnCopyCode,
      @NonNull View btnCopyContent, @NonNull View btnShare, @NonNull View ivBack,
      @NonNull TextView tvCode, @NonNull ShapeTextView tvRules) {
    this.rootView = rootView;
    this.btnCopyCode = btnCopyCode;
    this.btnCopyContent = btnCopyContent;
    this.btnShare = btnShare;
    this.ivBack = ivBack;
    this.tvCode = tvCode;
    this.tvRules = tvRules;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from. The layout_*
    // attributes on the layout's root element are therefore not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root. With attach
    // set it would return parent instead. Passing parent still lets the root receive layout params
    // that parent generates.
    View root = inflater.inflate(R.layout.activity_invite, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException. Callers
    // that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.btnCopyCode;
      // findChildViewById searches below rootView, not rootView itself. Its generic result is cast
      // to the local's declared type when assigned, so a wrongly typed element fails here.
      View btnCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyCode == null) {
        break missingId;
      }

      id = R.id.btnCopyContent;
      View btnCopyContent = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyContent == null) {
        break missingId;
      }

      id = R.id.btnShare;
      View btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.ivBack;
      View ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvRules;
      ShapeTextView tvRules = ViewBindings.findChildViewById(rootView, id);
      if (tvRules == null) {
        break missingId;
      }

      // This runs only when all lookups succeeded. The root cast comes last, so a root that is not
      // a LinearLayout throws ClassCastException even when every child exists.
      return new ActivityInviteBinding((LinearLayout) rootView, btnCopyCode, btnCopyContent,
          btnShare, ivBack, tvCode, tvRules);
    }
    // id still holds the id whose lookup failed. getResourceName gives it in package:type/entry
    // form, so a missing tvCode yields a message ending in ":id/tvCode". If btnCopyCode and
    // btnShare are both absent, only btnCopyCode is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
