/*
 * Gives typed access to the item_background_setting layout: BlurView blurView, View checkBox, View
 * deleteButton, View editButton, ImageView image, TextView intimacyText, View lockIcon, View
 * overlay, TextView pointText, View selectedMark under a LinearLayout root. bind checks the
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

import eightbitlab.com.blurview.BlurView;

import com.soleman.boylove.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and every field of a
 * returned binding holds a view that bind found.
 */
public final class ItemBackgroundSettingBinding implements ViewBinding {
  /**
   * The layout root as passed to bind, and what getRoot returns; adding the binding to a parent
   * means adding this view.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BlurView blurView;

  /**
   * checkBox, deleteButton, editButton, lockIcon, overlay and selectedMark are bound as plain
   * View, so calling anything beyond View methods on them needs a cast.
   */
  @NonNull
  public final View checkBox;

  @NonNull
  public final View deleteButton;

  @NonNull
  public final View editButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView intimacyText;

  @NonNull
  public final View lockIcon;

  @NonNull
  public final View overlay;

  @NonNull
  public final TextView pointText;

  @NonNull
  public final View selectedMark;

  /**
   * Several parameters share the type View, so a swapped argument in the call from bind would
   * still compile and silently bind the wrong views; keep the order in step with the return
   * statement in bind.
   */
  private ItemBackgroundSettingBinding(@NonNull LinearLayout rootView, @NonNull BlurView blurView,
      @NonNull View checkBox, @NonNull View deleteButton, @NonNull View editButton,
      @NonNull ImageView image, @NonNull TextView intimacyText, @NonNull View lockIcon,
      @NonNull View overlay, @NonNull TextView pointText, @NonNull View selectedMark) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.checkBox = checkBox;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.image = image;
    this.intimacyText = intimacyText;
    this.lockIcon = lockIcon;
    this.overlay = overlay;
    this.pointText = pointText;
    this.selectedMark = selectedMark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBackgroundSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot turn the root's layout_ attributes into LayoutParams,
    // so use the three-argument form when the eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackgroundSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is what
    // bind must receive; parent still supplies the LayoutParams, and any attaching is done just
    // below.
    View root = inflater.inflate(R.layout.item_background_setting, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackgroundSettingBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    // Control reaches the return only if all ten lookups succeed. Lookups run in field order, so
    // if both deleteButton and image are missing, the message names deleteButton.
    missingId: {
      id = R.id.blurView;
      // findChildViewById is generic, so the cast happens at this assignment; a view with this id
      // that is not a BlurView throws ClassCastException here instead of breaking to the message.
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.checkBox;
      View checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      View deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.editButton;
      View editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.intimacyText;
      TextView intimacyText = ViewBindings.findChildViewById(rootView, id);
      if (intimacyText == null) {
        break missingId;
      }

      id = R.id.lockIcon;
      View lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.pointText;
      TextView pointText = ViewBindings.findChildViewById(rootView, id);
      if (pointText == null) {
        break missingId;
      }

      id = R.id.selectedMark;
      View selectedMark = ViewBindings.findChildViewById(rootView, id);
      if (selectedMark == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException even after
      // every child was found.
      return new ItemBackgroundSettingBinding((LinearLayout) rootView, blurView, checkBox,
          deleteButton, editButton, image, intimacyText, lockIcon, overlay, pointText,
          selectedMark);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
