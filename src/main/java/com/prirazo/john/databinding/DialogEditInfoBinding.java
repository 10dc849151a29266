/*
 * Gives typed access to the dialog_edit_info layout: 22 child views (btnBirth, btnRandomName,
 * btnSave, etNickname, femaleCheck, femaleIcon, ...) under a LinearLayout root. Screens reach some
 * views under more than one name (tvBirthday = tvBirth, m = btnRandomName, s = etNickname), so
 * those names are bound to the same view. bind checks the children in order and throws on the first
 * one that is missing.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soleman.boylove.R;

/**
 * Instances come only from bind, through inflate or directly, because the constructor is private.
 * bind builds one only after every lookup returns non-null, so each public field of a built
 * binding refers to a real view.
 */
public final class DialogEditInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View btnBirth;

  @NonNull
  public final View btnRandomName;

  @NonNull
  public final View btnSave;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final View femaleCheck;

  @NonNull
  public final View femaleIcon;

  @NonNull
  public final View femaleLabel;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final View ivClose;

  @NonNull
  public final View layoutAvatar;

  @NonNull
  public final View layoutBirthTip;

  @NonNull
  public final View layoutFemale;

  @NonNull
  public final View layoutMale;

  @NonNull
  public final View layoutRoot;

  @NonNull
  public final View layoutSecret;

  @NonNull
  public final View maleCheck;

  @NonNull
  public final View maleIcon;

  @NonNull
  public final View maleLabel;

  @NonNull
  public final View secretCheck;

  @NonNull
  public final View secretIcon;

  @NonNull
  public final View secretLabel;

  @NonNull
  public final TextView tvBirth;

  /**
   * tvBirthday is not a second view. Text set through tvBirth or tvBirthday lands on the one
   * TextView, and the last write wins.
   */
  @NonNull
  public final TextView tvBirthday;

  /**
   * m is the same object as btnRandomName. A View keeps a single click listener, so setting one
   * through m replaces any listener set through btnRandomName, and the reverse also holds.
   */
  @NonNull
  public final View m;

  @NonNull
  public final EditText s;

  private DialogEditInfoBinding(@NonNull LinearLayout rootView, @NonNull View btnBirth,
      @NonNull View btnRandomName, @NonNull View btnSave, @NonNull EditText etNickname,
      @NonNull View femaleCheck, @NonNull View femaleIcon, @NonNull View femaleLabel,
      @NonNull ImageView ivAvatar, @NonNull View ivClose, @NonNull View layoutAvatar,
      @NonNull View layoutBirthTip, @NonNull View layoutFemale, @NonNull View layoutMale,
      @NonNull View layoutRoot, @NonNull View layoutSecret, @NonNull View maleCheck,
      @NonNull View maleIcon, @NonNull View maleLabel, @NonNull View secretCheck,
      @NonNull View secretIcon, @NonNull View secretLabel, @NonNull TextView tvBirth,
      @NonNull TextView tvBirthday, @NonNull View m, @NonNull EditText s) {
    this.rootView = rootView;
    this.btnBirth = btnBirth;
    this.btnRandomName = btnRandomName;
    this.btnSave = btnSave;
    this.etNickname = etNickname;
    this.femaleCheck = femaleCheck;
    this.femaleIcon = femaleIcon;
    this.femaleLabel = femaleLabel;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.layoutAvatar = layoutAvatar;
    this.layoutBirthTip = layoutBirthTip;
    this.layoutFemale = layoutFemale;
    this.layoutMale = layoutMale;
    this.layoutRoot = layoutRoot;
    this.layoutSecret = layoutSecret;
    this.maleCheck = maleCheck;
    this.maleIcon = maleIcon;
    this.maleLabel = maleLabel;
    this.secretCheck = secretCheck;
    this.secretIcon = secretIcon;
    this.secretLabel = secretLabel;
    this.tvBirth = tvBirth;
    this.tvBirthday = tvBirthday;
    this.m = m;
    this.s = s;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout type rather than View, so callers need no cast. The returned object
    // is the one passed to bind.
    return rootView;
  }

  @NonNull
  public static DialogEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater applies no parent layout params, so layout attributes set
    // on the XML root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false. With true, LayoutInflater.inflate returns the
    // parent rather than the layout root, and bind would then search and cast the wrong view.
    // Passing parent still lets the root get layout params from it.
    View root = inflater.inflate(R.layout.dialog_edit_info, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, so callers that
      // ask to attach must pass a parent.
      parent.addView(root);
    }
    // bind runs after addView. If a child is missing, the exception is thrown while the inflated
    // view stays in the parent.
    return bind(root);
  }

  @NonNull
  public static DialogEditInfoBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    // The labelled block means any failed check jumps straight to the throw after it. Only a full
    // pass reaches the return inside. Lookups stop at the first missing id: if ivClose and tvBirth
    // are both absent, the message names ivClose, and tvBirth is never searched for.
    missingId: {
      id = R.id.btnBirth;
      // findChildViewById searches the children of rootView, not rootView itself. Its generic
      // result takes the type of the variable it is assigned to, which is View here, so no
      // narrowing cast can fail.
      View btnBirth = ViewBindings.findChildViewById(rootView, id);
      if (btnBirth == null) {
        break missingId;
      }

      id = R.id.btnRandomName;
      View btnRandomName = ViewBindings.findChildViewById(rootView, id);
      if (btnRandomName == null) {
        break missingId;
      }

      id = R.id.btnSave;
      View btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etNickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.femaleCheck;
      View femaleCheck = ViewBindings.findChildViewById(rootView, id);
      if (femaleCheck == null) {
        break missingId;
      }

      id = R.id.femaleIcon;
      View femaleIcon = ViewBindings.findChildViewById(rootView, id);
      if (femaleIcon == null) {
        break missingId;
      }

      id = R.id.femaleLabel;
      View femaleLabel = ViewBindings.findChildViewById(rootView, id);
      if (femaleLabel == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      View ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutAvatar;
      View layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.layoutBirthTip;
      View layoutBirthTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutBirthTip == null) {
        break missingId;
      }

      id = R.id.layoutFemale;
      View layoutFemale = ViewBindings.findChildViewById(rootView, id);
      if (layoutFemale == null) {
        break missingId;
      }

      id = R.id.layoutMale;
      View layoutMale = ViewBindings.findChildViewById(rootView, id);
      if (layoutMale == null) {
        break missingId;
      }

      // layoutRoot is found among the descendants of rootView, so it is a different view from
      // rootView even though both names mention root.
      id = R.id.layoutRoot;
      View layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.layoutSecret;
      View layoutSecret = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecret == null) {
        break missingId;
      }

      id = R.id.maleCheck;
      View maleCheck = ViewBindings.findChildViewById(rootView, id);
      if (maleCheck == null) {
        break missingId;
      }

      id = R.id.maleIcon;
      View maleIcon = ViewBindings.findChildViewById(rootView, id);
      if (maleIcon == null) {
        break missingId;
      }

      id = R.id.maleLabel;
      View maleLabel = ViewBindings.findChildViewById(rootView, id);
      if (maleLabel == null) {
        break missingId;
      }

      id = R.id.secretCheck;
      View secretCheck = ViewBindings.findChildViewById(rootView, id);
      if (secretCheck == null) {
        break missingId;
      }

      id = R.id.secretIcon;
      View secretIcon = ViewBindings.findChildViewById(rootView, id);
      if (secretIcon == null) {
        break missingId;
      }

      id = R.id.secretLabel;
      View secretLabel = ViewBindings.findChildViewById(rootView, id);
      if (secretLabel == null) {
        break missingId;
      }

      id = R.id.tvBirth;
      TextView tvBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvBirth == null) {
        break missingId;
      }

      // The final three arguments fill tvBirthday, m and s from tvBirth, btnRandomName and
      // etNickname.
      return new DialogEditInfoBinding((LinearLayout) rootView, btnBirth, btnRandomName, btnSave,
          etNickname, femaleCheck, femaleIcon, femaleLabel, ivAvatar, ivClose, layoutAvatar,
          layoutBirthTip, layoutFemale, layoutMale, layoutRoot, layoutSecret, maleCheck, maleIcon,
          maleLabel, secretCheck, secretIcon, secretLabel, tvBirth, tvBirth, btnRandomName,
          etNickname);
    }
    // Only reached by a break, and every break follows an assignment to id, so id names the view
    // that is missing. getResourceName turns the int into its package:type/entry form; for a
    // missing btnSave, the name ends in id/btnSave.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing-view failure is a plain NullPointerException, so a caller that wants to handle
    // it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
