/*
 * Gives typed access to the activity_change_password layout: View confirmContainer, EditText
 * etConfirm, TextView etEmail, EditText etNew, EditText etOld, View ivBack, View ivCpTop, View
 * ivLogin, View ivSwitch1, View ivSwitch2, View ivSwitch3, View tvLabel under a LinearLayout root.
 * bind checks the children in order and throws on the first one that is missing.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soleman.boylove.R;

/**
 * Binds twelve children of activity_change_password; the constructor is private, so a binding
 * exists only after bind has found every child.
 */
public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View confirmContainer;

  /**
   * etConfirm, etNew and etOld are EditText, while etEmail is typed TextView, so etEmail exposes
   * only TextView methods without a cast.
   */
  @NonNull
  public final EditText etConfirm;

  @NonNull
  public final TextView etEmail;

  @NonNull
  public final EditText etNew;

  @NonNull
  public final EditText etOld;

  /**
   * ivBack, ivCpTop, ivLogin, the three ivSwitch fields and tvLabel are plain View. Despite its tv
   * prefix, tvLabel needs a cast before setText.
   */
  @NonNull
  public final View ivBack;

  @NonNull
  public final View ivCpTop;

  @NonNull
  public final View ivLogin;

  @NonNull
  public final View ivSwitch1;

  @NonNull
  public final View ivSwitch2;

  @NonNull
  public final View ivSwitch3;

  @NonNull
  public final View tvLabel;

  /**
   * Takes thirteen parameters in bind's order. Most are View, so a transposed argument would
   * compile and bind the wrong view.
   */
  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull View confirmContainer, @NonNull EditText etConfirm, @NonNull TextView etEmail,
      @NonNull EditText etNew, @NonNull EditText etOld, @NonNull View ivBack, @NonNull View ivCpTop,
      @NonNull View ivLogin, @NonNull View ivSwitch1, @NonNull View ivSwitch2,
      @NonNull View ivSwitch3, @NonNull View tvLabel) {
    this.rootView = rootView;
    this.confirmContainer = confirmContainer;
    this.etConfirm = etConfirm;
    this.etEmail = etEmail;
    this.etNew = etNew;
    this.etOld = etOld;
    this.ivBack = ivBack;
    this.ivCpTop = ivCpTop;
    this.ivLogin = ivLogin;
    this.ivSwitch1 = ivSwitch1;
    this.ivSwitch2 = ivSwitch2;
    this.ivSwitch3 = ivSwitch3;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout params from the XML are not applied until it is added to
   * a parent.
   */
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here. When attachToParent is true the root is added below, and a null
    // parent then throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    // The lookup order starts at confirmContainer and ends at tvLabel. A view of the wrong class
    // under any id throws ClassCastException at the assignment rather than the missing-id error.
    missingId: {
      id = R.id.confirmContainer;
      View confirmContainer = ViewBindings.findChildViewById(rootView, id);
      if (confirmContainer == null) {
        break missingId;
      }

      id = R.id.etConfirm;
      EditText etConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etConfirm == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextView etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etNew;
      EditText etNew = ViewBindings.findChildViewById(rootView, id);
      if (etNew == null) {
        break missingId;
      }

      id = R.id.etOld;
      EditText etOld = ViewBindings.findChildViewById(rootView, id);
      if (etOld == null) {
        break missingId;
      }

      id = R.id.ivBack;
      View ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCpTop;
      View ivCpTop = ViewBindings.findChildViewById(rootView, id);
      if (ivCpTop == null) {
        break missingId;
      }

      id = R.id.ivLogin;
      View ivLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivLogin == null) {
        break missingId;
      }

      // The three switch views use separate ids, so each is checked and reported on its own.
      id = R.id.ivSwitch1;
      View ivSwitch1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch1 == null) {
        break missingId;
      }

      id = R.id.ivSwitch2;
      View ivSwitch2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch2 == null) {
        break missingId;
      }

      id = R.id.ivSwitch3;
      View ivSwitch3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch3 == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      View tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // Reached only when all twelve children were found. The LinearLayout cast is the last check,
      // so a root of another type fails here with ClassCastException.
      return new ActivityChangePasswordBinding((LinearLayout) rootView, confirmContainer, etConfirm,
          etEmail, etNew, etOld, ivBack, ivCpTop, ivLogin, ivSwitch1, ivSwitch2, ivSwitch3,
          tvLabel);
    }
    // Example: if etOld is missing while the first four are present, id stays at R.id.etOld and
    // the message names etOld; ivBack and later ids are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
