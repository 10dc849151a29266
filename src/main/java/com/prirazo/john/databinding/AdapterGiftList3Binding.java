/*
 * Gives typed access to the adapter_gift_list3 layout: ImageView ivGift, View layoutItem, View
 * normalBg, View selectedBg, TextView tvIntimacy, TextView tvName, TextView tvPrice, View
 * viewSelected under a LinearLayout root. bind checks the children in order and throws on the first
 * one that is missing.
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
 * Instances come only from bind, so the root and all eight child fields are non-null once built.
 */
public final class AdapterGiftList3Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final View layoutItem;

  @NonNull
  public final View normalBg;

  @NonNull
  public final View selectedBg;

  @NonNull
  public final TextView tvIntimacy;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final View viewSelected;

  /**
   * Stores the views in the positions bind passes them, with no checks.
   */
  private AdapterGiftList3Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivGift,
      @NonNull View layoutItem, @NonNull View normalBg, @NonNull View selectedBg,
      @NonNull TextView tvIntimacy, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull View viewSelected) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.layoutItem = layoutItem;
    this.normalBg = normalBg;
    this.selectedBg = selectedBg;
    this.tvIntimacy = tvIntimacy;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.viewSelected = viewSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGiftList3Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGiftList3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the row root as the returned view for bind; a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.adapter_gift_list3, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or NullPointerException is thrown
      // here; if bind then throws, the root stays in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGiftList3Binding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    // Eight lookups run in field order: if normalBg is missing, id holds R.id.normalBg at the
    // break and selectedBg through viewSelected are never searched.
    missingId: {
      id = R.id.ivGift;
      // The generic lookup casts to ImageView, so a view of another class under this id throws
      // ClassCastException instead of reaching the break.
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.layoutItem;
      View layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.normalBg;
      View normalBg = ViewBindings.findChildViewById(rootView, id);
      if (normalBg == null) {
        break missingId;
      }

      id = R.id.selectedBg;
      View selectedBg = ViewBindings.findChildViewById(rootView, id);
      if (selectedBg == null) {
        break missingId;
      }

      id = R.id.tvIntimacy;
      // This lookup and the tvName and tvPrice lookups cast to TextView, and each throws
      // ClassCastException if the view there is not a TextView.
      TextView tvIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacy == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.viewSelected;
      View viewSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewSelected == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all eight children are found, so a root of another
      // class fails last, with ClassCastException.
      return new AdapterGiftList3Binding((LinearLayout) rootView, ivGift, layoutItem, normalBg,
          selectedBg, tvIntimacy, tvName, tvPrice, viewSelected);
    }
    // Reached only after a break; getResourceName turns the failed id into package:id/name form
    // for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
