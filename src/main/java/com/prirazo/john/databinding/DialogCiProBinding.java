/*
 * Gives typed access to the dialog_ci_pro layout: View btnClose, View btnSubscribe, View planFirst,
 * View planFirstMark, View planSecond, View planSecondMark, TextView priceFirst, TextView
 * priceSecond, ShapeTextView tvDesc under a LinearLayout root. bind checks the children in order
 * and throws on the first one that is missing.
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

import com.bravonor.shape.widget.ShapeTextView;

import com.soleman.boylove.R;

/**
 * inflate leads to bind, and bind to the private constructor, which nothing else calls, so each
 * instance holds nine non-null children of one LinearLayout root. Lookups go in alphabetical id
 * order, btnClose first and tvDesc last, so with several ids absent the error names the
 * alphabetically first. The two price fields are requested as TextView and tvDesc as
 * ShapeTextView; the other six accept any View. Fields are final and set once.
 */
public final class DialogCiProBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View btnClose;

  @NonNull
  public final View btnSubscribe;

  @NonNull
  public final View planFirst;

  @NonNull
  public final View planFirstMark;

  @NonNull
  public final View planSecond;

  @NonNull
  public final View planSecondMark;

  @NonNull
  public final TextView priceFirst;

  @NonNull
  public final TextView priceSecond;

  @NonNull
  public final ShapeTextView tvDesc;

  /**
   * Private; every argument has passed a null check in bind.
   */
  private DialogCiProBinding(@NonNull LinearLayout rootView, @NonNull View btnClose,
      @NonNull View btnSubscribe, @NonNull View planFirst, @NonNull View planFirstMark,
      @NonNull View planSecond, @NonNull View planSecondMark, @NonNull TextView priceFirst,
      @NonNull TextView priceSecond, @NonNull ShapeTextView tvDesc) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSubscribe = btnSubscribe;
    this.planFirst = planFirst;
    this.planFirstMark = planFirstMark;
    this.planSecond = planSecond;
    this.planSecondMark = planSecondMark;
    this.priceFirst = priceFirst;
    this.priceSecond = priceSecond;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrowed to LinearLayout to match bind's cast.
    return rootView;
  }

  @NonNull
  public static DialogCiProBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout params are not resolved against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCiProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the call returns the layout root, not parent; a given parent still
    // informs the root's layout params.
    View root = inflater.inflate(R.layout.dialog_ci_pro, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCiProBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.btnClose;
      View btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSubscribe;
      View btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.planFirst;
      View planFirst = ViewBindings.findChildViewById(rootView, id);
      if (planFirst == null) {
        break missingId;
      }

      id = R.id.planFirstMark;
      View planFirstMark = ViewBindings.findChildViewById(rootView, id);
      if (planFirstMark == null) {
        break missingId;
      }

      id = R.id.planSecond;
      View planSecond = ViewBindings.findChildViewById(rootView, id);
      if (planSecond == null) {
        break missingId;
      }

      id = R.id.planSecondMark;
      View planSecondMark = ViewBindings.findChildViewById(rootView, id);
      if (planSecondMark == null) {
        break missingId;
      }

      id = R.id.priceFirst;
      // The local's type sets the generic result, so a non-TextView under priceFirst throws
      // ClassCastException here rather than the missing-view error.
      TextView priceFirst = ViewBindings.findChildViewById(rootView, id);
      if (priceFirst == null) {
        break missingId;
      }

      id = R.id.priceSecond;
      TextView priceSecond = ViewBindings.findChildViewById(rootView, id);
      if (priceSecond == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      // The same holds for tvDesc, which must be a ShapeTextView.
      ShapeTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Cast to LinearLayout after all nine checks, so a root of another class fails here.
      return new DialogCiProBinding((LinearLayout) rootView, btnClose, btnSubscribe, planFirst,
          planFirstMark, planSecond, planSecondMark, priceFirst, priceSecond, tvDesc);
    }
    // Example: btnClose and btnSubscribe found, planFirst absent; id holds R.id.planFirst, and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
