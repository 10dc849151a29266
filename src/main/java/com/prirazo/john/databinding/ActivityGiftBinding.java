/*
 * Gives typed access to the activity_gift layout: View ivFly, View ivGiftBag, LottieAnimationView
 * lottie, RecyclerView rvGallery, RecyclerView rvGift, View titleBar, TextView tvPoint, View h,
 * View giftListLayout, View galleryLayout, ImageView ivAvatar, TextView tvIntimacy, TextView
 * tvName, View cpLabel, ImageView ivCpBg, View cpTip, View cpStatus under a LinearLayout root.
 * Screens reach some views under more than one name (k = lottie, lottieView = lottie, p = tvPoint),
 * so those names are bound to the same view. bind checks the children in order and throws on the
 * first one that is missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import com.soleman.boylove.R;

/**
 * Each inflate overload ends in bind, which looks up seventeen children in order and, once all are
 * found, casts the root and builds the binding. The constructor takes twenty views, because k,
 * lottieView and p are never looked up: bind passes the lottie and tvPoint instances for them, so
 * a change made through one name shows through the others. A missing lottie or tvPoint therefore
 * fails before any extra name is filled, and the error names lottie or tvPoint, never k,
 * lottieView or p. All fields are final and set once per inflated tree.
 */
public final class ActivityGiftBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View ivFly;

  @NonNull
  public final View ivGiftBag;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final RecyclerView rvGallery;

  @NonNull
  public final RecyclerView rvGift;

  @NonNull
  public final View titleBar;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final View h;

  @NonNull
  public final View giftListLayout;

  @NonNull
  public final View galleryLayout;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvIntimacy;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View cpLabel;

  @NonNull
  public final ImageView ivCpBg;

  @NonNull
  public final View cpTip;

  @NonNull
  public final View cpStatus;

  /**
   * Same instance as lottie: bind passes lottie here and there is no separate lookup for it.
   */
  @NonNull
  public final LottieAnimationView k;

  /**
   * Also the lottie instance, passed by bind, so it always equals lottie and k.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * Same instance as tvPoint, filled by bind without a lookup of its own.
   */
  @NonNull
  public final TextView p;

  /**
   * Takes the three extra names as separate arguments; the constructor does not check them against
   * lottie and tvPoint, so their identity holds only because bind passes those same views.
   * Private, so bind is the only caller.
   */
  private ActivityGiftBinding(@NonNull LinearLayout rootView, @NonNull View ivFly,
      @NonNull View ivGiftBag, @NonNull LottieAnimationView lottie, @NonNull RecyclerView rvGallery,
      @NonNull RecyclerView rvGift, @NonNull View titleBar, @NonNull TextView tvPoint,
      @NonNull View h, @NonNull View giftListLayout, @NonNull View galleryLayout,
      @NonNull ImageView ivAvatar, @NonNull TextView tvIntimacy, @NonNull TextView tvName,
      @NonNull View cpLabel, @NonNull ImageView ivCpBg, @NonNull View cpTip, @NonNull View cpStatus,
      @NonNull LottieAnimationView k, @NonNull LottieAnimationView lottieView,
      @NonNull TextView p) {
    this.rootView = rootView;
    this.ivFly = ivFly;
    this.ivGiftBag = ivGiftBag;
    this.lottie = lottie;
    this.rvGallery = rvGallery;
    this.rvGift = rvGift;
    this.titleBar = titleBar;
    this.tvPoint = tvPoint;
    this.h = h;
    this.giftListLayout = giftListLayout;
    this.galleryLayout = galleryLayout;
    this.ivAvatar = ivAvatar;
    this.tvIntimacy = tvIntimacy;
    this.tvName = tvName;
    this.cpLabel = cpLabel;
    this.ivCpBg = ivCpBg;
    this.cpTip = cpTip;
    this.cpStatus = cpStatus;
    this.k = k;
    this.lottieView = lottieView;
    this.p = p;
  }

  /**
   * Returns the LinearLayout cast in bind, not any child.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns this layout's root for bind; with
    // true it would return the parent, and every lookup would start from the wrong view.
    View root = inflater.inflate(R.layout.activity_gift, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    // Leaving by break means a lookup failed, with id holding its id. For example, if the first
    // six children are found but tvPoint is not, id is R.id.tvPoint and the message ends in
    // id/tvPoint, and p is never set.
    missingId: {
      id = R.id.ivFly;
      View ivFly = ViewBindings.findChildViewById(rootView, id);
      if (ivFly == null) {
        break missingId;
      }

      id = R.id.ivGiftBag;
      View ivGiftBag = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftBag == null) {
        break missingId;
      }

      id = R.id.lottie;
      // The generic lookup casts to LottieAnimationView here, so a view with this id of another
      // class throws ClassCastException before k or lottieView can be filled.
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.rvGallery;
      RecyclerView rvGallery = ViewBindings.findChildViewById(rootView, id);
      if (rvGallery == null) {
        break missingId;
      }

      id = R.id.rvGift;
      RecyclerView rvGift = ViewBindings.findChildViewById(rootView, id);
      if (rvGift == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      // Cast to TextView on assignment; a mismatch throws ClassCastException rather than the
      // missing-view error.
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.h;
      View h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.giftListLayout;
      View giftListLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftListLayout == null) {
        break missingId;
      }

      id = R.id.galleryLayout;
      View galleryLayout = ViewBindings.findChildViewById(rootView, id);
      if (galleryLayout == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // Same cast rule, to ImageView; ivCpBg below follows the same rule.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvIntimacy;
      TextView tvIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacy == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.cpLabel;
      View cpLabel = ViewBindings.findChildViewById(rootView, id);
      if (cpLabel == null) {
        break missingId;
      }

      id = R.id.ivCpBg;
      ImageView ivCpBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCpBg == null) {
        break missingId;
      }

      id = R.id.cpTip;
      View cpTip = ViewBindings.findChildViewById(rootView, id);
      if (cpTip == null) {
        break missingId;
      }

      id = R.id.cpStatus;
      View cpStatus = ViewBindings.findChildViewById(rootView, id);
      if (cpStatus == null) {
        break missingId;
      }

      // The last three arguments, lottie, lottie and tvPoint, fill k, lottieView and p; the root
      // cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityGiftBinding((LinearLayout) rootView, ivFly, ivGiftBag, lottie, rvGallery,
          rvGift, titleBar, tvPoint, h, giftListLayout, galleryLayout, ivAvatar, tvIntimacy, tvName,
          cpLabel, ivCpBg, cpTip, cpStatus, lottie, lottie, tvPoint);
    }
    // getResourceName turns the failing id into its full resource name for the message, e.g. one
    // ending in id/cpStatus when that is the only child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
