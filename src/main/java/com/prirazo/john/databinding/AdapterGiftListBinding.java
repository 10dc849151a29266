/*
 * Gives typed access to the adapter_gift_list layout: ImageView ivGift, TextView tvCount, TextView
 * tvName under a LinearLayout root. bind checks the children in order and throws on the first one
 * that is missing.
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
 * Both inflate overloads funnel into bind, and bind is the sole caller of the private constructor,
 * so every instance holds three non-null children found under one root. A caller either inflates
 * the layout here or wraps a view it already inflated, then reads the public final fields or
 * getRoot. Nothing changes after construction.
 */
public final class AdapterGiftListBinding implements ViewBinding {
  /**
   * Comes from the view given to bind, and is cast to LinearLayout only after all three lookups
   * succeed.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  private AdapterGiftListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGift,
      @NonNull TextView tvCount, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is no parent to build the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the layout root itself, which bind needs;
    // attaching happens below.
    View root = inflater.inflate(R.layout.adapter_gift_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGiftListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        // If tvCount is absent, id still holds R.id.tvCount at the break, so the message names
        // tvCount even when tvName is missing too.
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new AdapterGiftListBinding((LinearLayout) rootView, ivGift, tvCount, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
