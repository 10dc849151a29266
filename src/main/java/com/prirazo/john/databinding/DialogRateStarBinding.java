/*
 * Gives typed access to the dialog_rate_star layout: View btnSubmit, View ivClose, View ivStar1,
 * View ivStar2, View ivStar3, View ivStar4, View ivStar5 under a LinearLayout root. bind checks the
 * children in order and throws on the first one that is missing.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soleman.boylove.R;

/**
 * Only bind creates instances; the five star views are held as separate fields, not as an array,
 * each set once.
 */
public final class DialogRateStarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View btnSubmit;

  @NonNull
  public final View ivClose;

  @NonNull
  public final View ivStar1;

  @NonNull
  public final View ivStar2;

  @NonNull
  public final View ivStar3;

  @NonNull
  public final View ivStar4;

  @NonNull
  public final View ivStar5;

  /**
   * Every parameter after rootView is a plain View, so the compiler cannot catch a swapped
   * argument; the order must follow bind's call.
   */
  private DialogRateStarBinding(@NonNull LinearLayout rootView, @NonNull View btnSubmit,
      @NonNull View ivClose, @NonNull View ivStar1, @NonNull View ivStar2, @NonNull View ivStar3,
      @NonNull View ivStar4, @NonNull View ivStar5) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivClose = ivClose;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivStar4 = ivStar4;
    this.ivStar5 = ivStar5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent and no attachment.
   */
  @NonNull
  public static DialogRateStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; when attachToParent is true the root is added by
    // addView before bind runs, and a null parent then fails.
    View root = inflater.inflate(R.layout.dialog_rate_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateStarBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      // Lookups search rootView's descendants, excluding rootView itself; a null result breaks out
      // to the throw.
      View btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ivClose;
      View ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The stars are checked in order from 1 to 5, so a layout missing several of them reports
      // only the lowest-numbered one.
      id = R.id.ivStar1;
      View ivStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar1 == null) {
        break missingId;
      }

      id = R.id.ivStar2;
      View ivStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar2 == null) {
        break missingId;
      }

      id = R.id.ivStar3;
      View ivStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar3 == null) {
        break missingId;
      }

      id = R.id.ivStar4;
      View ivStar4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar4 == null) {
        break missingId;
      }

      id = R.id.ivStar5;
      View ivStar5 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar5 == null) {
        break missingId;
      }

      // Reached only with all seven children found; the cast then needs the root to be a
      // LinearLayout.
      return new DialogRateStarBinding((LinearLayout) rootView, btnSubmit, ivClose, ivStar1,
          ivStar2, ivStar3, ivStar4, ivStar5);
    }
    // Example: with btnSubmit, ivClose, ivStar1 and ivStar2 present and ivStar3 absent, id holds
    // R.id.ivStar3, the message names it, and ivStar4 and ivStar5 are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
