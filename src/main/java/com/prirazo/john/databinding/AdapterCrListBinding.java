/*
 * Gives typed access to the adapter_cr_list layout: View clickArea, View container, CommonImageView
 * cover, View draftView, TextView introText, CommonImageView ivCover, TextView nameText,
 * ShapeFrameLayout statusFrame, ShapeTextView statusText, View statusView, TextView tvIntroduction,
 * TextView tvNickName, View typeBadge under a LinearLayout root. The role and draft lists fill
 * one card under different names (ivCover = cover, tvIntroduction = introText, tvNickName =
 * nameText), so those names are bound to the same view. bind checks the children in order and
 * throws on the first one that is missing.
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

import com.bravonor.shape.widget.ShapeFrameLayout;
import com.bravonor.shape.widget.ShapeTextView;
import com.prirazo.john.base.widget.CommonImageView;

import com.soleman.boylove.R;

/**
 * Instances come only from bind; three of its thirteen child fields repeat others, so the binding
 * holds ten distinct child views.
 */
public final class AdapterCrListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View clickArea;

  @NonNull
  public final View container;

  /**
   * This is the same CommonImageView object as ivCover, so an image set through either name shows
   * on one view.
   */
  @NonNull
  public final CommonImageView cover;

  @NonNull
  public final View draftView;

  @NonNull
  public final TextView introText;

  /**
   * This field has no id lookup of its own, because bind passes cover in this slot.
   */
  @NonNull
  public final CommonImageView ivCover;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ShapeFrameLayout statusFrame;

  @NonNull
  public final ShapeTextView statusText;

  @NonNull
  public final View statusView;

  /**
   * This field receives the introText view in bind, so text set here replaces text set through
   * introText.
   */
  @NonNull
  public final TextView tvIntroduction;

  /**
   * This field receives the nameText view in bind, the same object that the nameText field holds.
   */
  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final View typeBadge;

  /**
   * Takes each argument as given; bind fills the ivCover, tvIntroduction and tvNickName slots with
   * the views found for cover, introText and nameText.
   */
  private AdapterCrListBinding(@NonNull LinearLayout rootView, @NonNull View clickArea,
      @NonNull View container, @NonNull CommonImageView cover, @NonNull View draftView,
      @NonNull TextView introText, @NonNull CommonImageView ivCover, @NonNull TextView nameText,
      @NonNull ShapeFrameLayout statusFrame, @NonNull ShapeTextView statusText,
      @NonNull View statusView, @NonNull TextView tvIntroduction, @NonNull TextView tvNickName,
      @NonNull View typeBadge) {
    this.rootView = rootView;
    this.clickArea = clickArea;
    this.container = container;
    this.cover = cover;
    this.draftView = draftView;
    this.introText = introText;
    this.ivCover = ivCover;
    this.nameText = nameText;
    this.statusFrame = statusFrame;
    this.statusText = statusText;
    this.statusView = statusView;
    this.tvIntroduction = tvIntroduction;
    this.tvNickName = tvNickName;
    this.typeBadge = typeBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCrListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCrListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the row root itself; a non-null parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.adapter_cr_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException; if bind then throws, the root stays in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCrListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    // Ten lookups run in order from clickArea to typeBadge, one per distinct view: if statusFrame
    // is missing, id holds R.id.statusFrame at the break and statusText, statusView and typeBadge
    // are never searched.
    missingId: {
      id = R.id.clickArea;
      View clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cover;
      // The generic lookup casts to CommonImageView, so a view of another class under this id
      // throws ClassCastException instead of reaching the break.
      CommonImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.draftView;
      View draftView = ViewBindings.findChildViewById(rootView, id);
      if (draftView == null) {
        break missingId;
      }

      id = R.id.introText;
      TextView introText = ViewBindings.findChildViewById(rootView, id);
      if (introText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.statusFrame;
      // The same cast rule applies here and to statusText, so these ids must point at a
      // ShapeFrameLayout and a ShapeTextView.
      ShapeFrameLayout statusFrame = ViewBindings.findChildViewById(rootView, id);
      if (statusFrame == null) {
        break missingId;
      }

      id = R.id.statusText;
      ShapeTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.statusView;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.typeBadge;
      View typeBadge = ViewBindings.findChildViewById(rootView, id);
      if (typeBadge == null) {
        break missingId;
      }

      // cover, introText and nameText each appear twice here, filling ivCover, tvIntroduction and
      // tvNickName; the root cast throws ClassCastException if rootView is not a LinearLayout.
      return new AdapterCrListBinding((LinearLayout) rootView, clickArea, container, cover,
          draftView, introText, cover, nameText, statusFrame, statusText, statusView,
          introText, nameText, typeBadge);
    }
    // Reached only through a break; getResourceName turns the failed id into package:id/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
