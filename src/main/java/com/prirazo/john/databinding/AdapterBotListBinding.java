/*
 * Binds the list item layout whose root is a FrameLayout, exposing seven children: an image, three
 * text views and three shape containers. Both inflate forms build the view tree and pass it to
 * bind, which requires every child id to be present. Each snake_case id maps to a camelCase field,
 * so R.id.fl_lock becomes flLock, and none of the references change after construction.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravonor.shape.widget.ShapeFrameLayout;
import com.bravonor.shape.widget.ShapeLinearLayout;
import com.bravonor.shape.widget.ShapeTextView;
import com.soleman.boylove.R;

public final class AdapterBotListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapeFrameLayout flLock;

  @NonNull
  public final ShapeLinearLayout flVip;

  @NonNull
  public final ImageFilterView ivImage;

  @NonNull
  public final ShapeLinearLayout llDiamond;

  @NonNull
  public final ShapeTextView tvDiamond;

  @NonNull
  public final ShapeTextView tvHot;

  @NonNull
  public final ShapeTextView tvOr;

  /**
   * Keeps the references exactly as given, so a caller building the binding directly rather than
   * through bind must supply non-null views of the declared types.
   */
  public AdapterBotListBinding(@NonNull FrameLayout rootView, @NonNull ShapeFrameLayout flLock,
      @NonNull ShapeLinearLayout flVip, @NonNull ImageFilterView ivImage,
      @NonNull ShapeLinearLayout llDiamond, @NonNull ShapeTextView tvDiamond,
      @NonNull ShapeTextView tvHot, @NonNull ShapeTextView tvOr) {
    this.rootView = rootView;
    this.flLock = flLock;
    this.flVip = flVip;
    this.ivImage = ivImage;
    this.llDiamond = llDiamond;
    this.tvDiamond = tvDiamond;
    this.tvHot = tvHot;
    this.tvOr = tvOr;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBotListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView runs only when attachToParent is true, and
    // with a null parent that call throws a NullPointerException.
    View root = inflater.inflate(R.layout.adapter_bot_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBotListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    // The checks run in field order, fl_lock first and tv_or last, and the first missing id is the
    // one reported, even when several are absent.
    missingId: {
      id = R.id.fl_lock;
      ShapeFrameLayout flLock = ViewBindings.findChildViewById(rootView, id);
      if (flLock == null) {
        break missingId;
      }

      id = R.id.fl_vip;
      ShapeLinearLayout flVip = ViewBindings.findChildViewById(rootView, id);
      if (flVip == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageFilterView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // Example: if fl_lock, fl_vip and iv_image are found but ll_diamond is not, the break
      // happens here with id equal to R.id.ll_diamond, and the later checks are never run.
      id = R.id.ll_diamond;
      ShapeLinearLayout llDiamond = ViewBindings.findChildViewById(rootView, id);
      if (llDiamond == null) {
        break missingId;
      }

      id = R.id.tv_diamond;
      ShapeTextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      ShapeTextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_or;
      ShapeTextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; otherwise ClassCastException is
      // thrown after every child lookup has passed.
      return new AdapterBotListBinding((FrameLayout) rootView, flLock, flVip, ivImage, llDiamond,
          tvDiamond, tvHot, tvOr);
    }
    // getResourceName turns the stored id into a package:type/entry string, so the message names
    // the view rather than printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
