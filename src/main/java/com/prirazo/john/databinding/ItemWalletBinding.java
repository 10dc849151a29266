/*
 * Gives typed access to the item_wallet layout: TextView countTv, TextView discountTv, View offL,
 * TextView originalPriceTv, TextView priceTv under a LinearLayout root. bind checks the children in
 * order and throws on the first one that is missing.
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

import com.soleman.boylove.R;

/**
 * Turns an item_wallet view tree into a binding whose fields are resolved once, so callers reach
 * each child without searching again. inflate builds the tree and finishes in bind, which
 * constructs the binding only after its last lookup succeeds. On any miss nothing is constructed,
 * and the exception carries the missing id's resource name.
 */
public final class ItemWalletBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final View offL;

  @NonNull
  public final TextView originalPriceTv;

  @NonNull
  public final TextView priceTv;

  private ItemWalletBinding(@NonNull LinearLayout rootView, @NonNull TextView countTv,
      @NonNull TextView discountTv, @NonNull View offL, @NonNull TextView originalPriceTv,
      @NonNull TextView priceTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.discountTv = discountTv;
    this.offL = offL;
    this.originalPriceTv = originalPriceTv;
    this.priceTv = priceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the tree is left detached with no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the return value as the layout's own root even when attaching is requested;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.item_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.discountTv;
      TextView discountTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTv == null) {
        break missingId;
      }

      // offL is typed only as View, so any view class with this id passes the lookup.
      id = R.id.offL;
      View offL = ViewBindings.findChildViewById(rootView, id);
      if (offL == null) {
        break missingId;
      }

      id = R.id.originalPriceTv;
      TextView originalPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      // Every lookup succeeded; the unchecked cast requires the root to be a LinearLayout.
      return new ItemWalletBinding((LinearLayout) rootView, countTv, discountTv, offL,
          originalPriceTv, priceTv);
    }
    // For a missing priceTv the message reads Missing required view with ID: followed by a name of
    // the form package:id/priceTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
