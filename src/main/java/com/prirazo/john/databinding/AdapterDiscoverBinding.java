/*
 * Gives typed access to the adapter_discover layout: View a, ImageView b, CommonImageView c, View
 * d, View e, View f, View g, RecyclerView h, RecyclerView i, View j, TextView k, TextView l,
 * TextView m, View n, TextView o, TextView p under a LinearLayout root. bind checks the children in
 * order and throws on the first one that is missing.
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
import com.prirazo.john.base.widget.CommonImageView;

import com.soleman.boylove.R;

/**
 * Instances come only from bind; each of the sixteen child fields holds a non-null view from the
 * inflated row.
 */
public final class AdapterDiscoverBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View a;

  @NonNull
  public final ImageView b;

  @NonNull
  public final CommonImageView c;

  @NonNull
  public final View d;

  @NonNull
  public final View e;

  @NonNull
  public final View f;

  @NonNull
  public final View g;

  @NonNull
  public final RecyclerView h;

  @NonNull
  public final RecyclerView i;

  @NonNull
  public final View j;

  @NonNull
  public final TextView k;

  @NonNull
  public final TextView l;

  @NonNull
  public final TextView m;

  @NonNull
  public final View n;

  @NonNull
  public final TextView o;

  @NonNull
  public final TextView p;

  /**
   * Assigns the seventeen arguments to fields in the same order bind passes them, and no checks
   * happen here.
   */
  private AdapterDiscoverBinding(@NonNull LinearLayout rootView, @NonNull View a,
      @NonNull ImageView b, @NonNull CommonImageView c, @NonNull View d, @NonNull View e, @NonNull View f,
      @NonNull View g, @NonNull RecyclerView h, @NonNull RecyclerView i, @NonNull View j,
      @NonNull TextView k, @NonNull TextView l, @NonNull TextView m, @NonNull View n,
      @NonNull TextView o, @NonNull TextView p) {
    this.rootView = rootView;
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params, because parent is null and
    // attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the row root that bind needs; a
    // given parent still supplies its layout params.
    View root = inflater.inflate(R.layout.adapter_discover, parent, false);
    if (attachToParent) {
      // With attachToParent true a non-null parent is required, otherwise addView throws
      // NullPointerException; the root is added before bind checks its children, so it stays
      // attached if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDiscoverBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    // Sixteen lookups run in field order from a to p: if a through g are found and h is absent, id
    // still holds R.id.h at the break, so the message names h and i through p are never searched.
    missingId: {
      id = R.id.a;
      View a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
        break missingId;
      }

      id = R.id.b;
      ImageView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      // The generic lookup casts to CommonImageView, so a view of another class under this id
      // throws ClassCastException instead of reaching the break.
      CommonImageView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      View d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      View e = ViewBindings.findChildViewById(rootView, id);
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
      // This lookup and the next one cast to RecyclerView, so both ids must point at RecyclerViews
      // in the layout.
      RecyclerView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.i;
      RecyclerView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.j;
      View j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.k;
      // The lookups for k, l, m, o and p cast to TextView, and a non-text view under any of these
      // ids throws ClassCastException.
      TextView k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.l;
      TextView l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.m;
      TextView m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.n;
      View n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.o;
      TextView o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = R.id.p;
      TextView p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all sixteen children are found, so a root of
      // another class throws ClassCastException last.
      return new AdapterDiscoverBinding((LinearLayout) rootView, a, b, c, d, e, f, g, h, i, j, k, l,
          m, n, o, p);
    }
    // Reached only after a break; getResourceName gives the package:id/name form of the failed id
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
