/*
 * Gives typed access to the dialog_purchase layout: TextView b, View c, TextView d, RecyclerView e,
 * View f, View g, View h, TextView tvGet under a LinearLayout root. bind checks the children in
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soleman.boylove.R;

/**
 * Instances exist only through bind; all eight child fields plus rootView are set once and never
 * reassigned.
 */
public final class DialogPurchaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView b;

  @NonNull
  public final View c;

  @NonNull
  public final TextView d;

  @NonNull
  public final RecyclerView e;

  @NonNull
  public final View f;

  @NonNull
  public final View g;

  @NonNull
  public final View h;

  @NonNull
  public final TextView tvGet;

  /**
   * Argument order must match the call in bind, since several parameters share the View type and a
   * swap would still compile.
   */
  private DialogPurchaseBinding(@NonNull LinearLayout rootView, @NonNull TextView b,
      @NonNull View c, @NonNull TextView d, @NonNull RecyclerView e, @NonNull View f,
      @NonNull View g, @NonNull View h, @NonNull TextView tvGet) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.tvGet = tvGet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root gets no parent layout parameters.
   */
  @NonNull
  public static DialogPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater build layout parameters for the root;
    // attaching happens only through addView, which needs parent non-null.
    View root = inflater.inflate(R.layout.dialog_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPurchaseBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.b;
      // Each lookup searches below rootView only; the typed assignment makes a view of the wrong
      // class fail with ClassCastException rather than break.
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      View c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      RecyclerView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      View f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.g;
      View g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.h;
      View h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      // tvGet is checked last, so a failure here means all seven earlier lookups succeeded.
      id = R.id.tvGet;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      // The LinearLayout cast is reached only after all eight lookups, so a root of another type
      // is reported only once every child exists.
      return new DialogPurchaseBinding((LinearLayout) rootView, b, c, d, e, f, g, h, tvGet);
    }
    // Example: if b, c and d are found but e is not, id is R.id.e at the break, getResourceName
    // turns it into a full resource name for the message, and f, g, h and tvGet are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
