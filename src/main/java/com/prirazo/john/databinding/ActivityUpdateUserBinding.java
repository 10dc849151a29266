/*
 * Gives typed access to the activity_update_user layout: TextView btnNext, ImageView btnRandomName,
 * EditText editName, ImageView ivAvatar, ImageView ivBack, FrameLayout layoutAvatar, LinearLayout
 * layoutFemale, LinearLayout layoutMale, LinearLayout layoutSecret, LinearLayout linearRoot under a
 * LinearLayout root. bind checks the children in order and throws on the first one that is missing.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soleman.boylove.R;

/**
 * Holds final references to ten bound children and the root; since the constructor is private,
 * instances come only from bind with every field filled.
 */
public final class ActivityUpdateUserBinding implements ViewBinding {
  /**
   * The inflated top view, cast to LinearLayout in bind; a root of another class throws
   * ClassCastException there.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageView btnRandomName;

  @NonNull
  public final EditText editName;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed FrameLayout, so bind's lookup casts to it and a view of another class under layoutAvatar
   * throws ClassCastException.
   */
  @NonNull
  public final FrameLayout layoutAvatar;

  /**
   * layoutFemale, layoutMale and layoutSecret are each found by their own id and cast to
   * LinearLayout on assignment.
   */
  @NonNull
  public final LinearLayout layoutFemale;

  @NonNull
  public final LinearLayout layoutMale;

  @NonNull
  public final LinearLayout layoutSecret;

  /**
   * A LinearLayout found by id beneath the root, held separately from rootView and looked up like
   * any other child.
   */
  @NonNull
  public final LinearLayout linearRoot;

  /**
   * Stores the references positionally without checks; several arguments share the types ImageView
   * and LinearLayout, so swapping two compiles silently and the order in bind's call must match
   * this list.
   */
  private ActivityUpdateUserBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNext,
      @NonNull ImageView btnRandomName, @NonNull EditText editName, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivBack, @NonNull FrameLayout layoutAvatar,
      @NonNull LinearLayout layoutFemale, @NonNull LinearLayout layoutMale,
      @NonNull LinearLayout layoutSecret, @NonNull LinearLayout linearRoot) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnRandomName = btnRandomName;
    this.editName = editName;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.layoutAvatar = layoutAvatar;
    this.layoutFemale = layoutFemale;
    this.layoutMale = layoutMale;
    this.layoutSecret = layoutSecret;
    this.linearRoot = linearRoot;
  }

  /**
   * Returns the stored root as LinearLayout, the same object every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent, so no container supplies LayoutParams for the root.
   */
  @NonNull
  public static ActivityUpdateUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build LayoutParams from it before the
    // optional add.
    View root = inflater.inflate(R.layout.activity_update_user, parent, false);
    // A true flag requires a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateUserBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    // Ending in a return, the block can be left for the code below only through a break from a
    // failed lookup.
    missingId: {
      id = R.id.btnNext;
      // The generic lookup casts to TextView on assignment, so a view of another class under
      // btnNext throws ClassCastException here.
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnRandomName;
      ImageView btnRandomName = ViewBindings.findChildViewById(rootView, id);
      if (btnRandomName == null) {
        break missingId;
      }

      id = R.id.editName;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutAvatar;
      FrameLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.layoutFemale;
      LinearLayout layoutFemale = ViewBindings.findChildViewById(rootView, id);
      if (layoutFemale == null) {
        break missingId;
      }

      id = R.id.layoutMale;
      LinearLayout layoutMale = ViewBindings.findChildViewById(rootView, id);
      if (layoutMale == null) {
        break missingId;
      }

      id = R.id.layoutSecret;
      LinearLayout layoutSecret = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecret == null) {
        break missingId;
      }

      id = R.id.linearRoot;
      // Searched for beneath rootView like the others, so it must be a child of the root, not the
      // root itself.
      LinearLayout linearRoot = ViewBindings.findChildViewById(rootView, id);
      if (linearRoot == null) {
        break missingId;
      }

      // The root cast happens after all ten children are found, so an absent child is reported
      // before a root of the wrong class.
      return new ActivityUpdateUserBinding((LinearLayout) rootView, btnNext, btnRandomName,
          editName, ivAvatar, ivBack, layoutAvatar, layoutFemale, layoutMale, layoutSecret,
          linearRoot);
    }
    // getResourceName gives package:type/entry, e.g. an absent linearRoot yields a message ending
    // in "<package>:id/linearRoot".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers must catch NullPointerException to handle a layout that lacks one of these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
