/*
 * Gives typed access to the widget_role_quick layout: View a, TextView b, TextView c, TextView d,
 * TextView e, TextView f, TextView g, TextView h, TextView i, TextView j, TextView k, TextView l
 * under a LinearLayout root. bind checks the children in order and throws on the first one that is
 * missing.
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
 * Wraps a widget_role_quick tree in a binding holding twelve final child references found by id.
 * Every inflate path creates the tree unattached, optionally adds it to the parent, and ends in
 * bind, which finds a through l in that order and builds the instance only after the last lookup
 * succeeds. If any child is missing, bind throws instead of returning, so callers never see a
 * binding with a null field. getRoot returns the LinearLayout given to bind.
 */
public final class WidgetRoleQuickBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed only as View, unlike the eleven TextView fields, so any view class with this id
   * satisfies the lookup.
   */
  @NonNull
  public final View a;

  @NonNull
  public final TextView b;

  @NonNull
  public final TextView c;

  @NonNull
  public final TextView d;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView f;

  @NonNull
  public final TextView g;

  @NonNull
  public final TextView h;

  @NonNull
  public final TextView i;

  @NonNull
  public final TextView j;

  @NonNull
  public final TextView k;

  @NonNull
  public final TextView l;

  /**
   * Private; bind calls it with the views in lookup order.
   */
  private WidgetRoleQuickBinding(@NonNull LinearLayout rootView, @NonNull View a,
      @NonNull TextView b, @NonNull TextView c, @NonNull TextView d, @NonNull TextView e,
      @NonNull TextView f, @NonNull TextView g, @NonNull TextView h, @NonNull TextView i,
      @NonNull TextView j, @NonNull TextView k, @NonNull TextView l) {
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRoleQuickBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the tree detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRoleQuickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate's return value as the layout's top view; returning the parent instead
    // would make bind search and cast the wrong view.
    View root = inflater.inflate(R.layout.widget_role_quick, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRoleQuickBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.a;
      View a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
        break missingId;
      }

      id = R.id.b;
      // The lookup infers TextView; a view with this id that is not a TextView throws
      // ClassCastException here rather than reaching the break.
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      TextView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.g;
      TextView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.h;
      TextView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.i;
      TextView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.j;
      TextView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.k;
      TextView k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.l;
      TextView l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      // Reached only after all twelve checks pass; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new WidgetRoleQuickBinding((LinearLayout) rootView, a, b, c, d, e, f, g, h, i, j, k,
          l);
    }
    // With c and l both missing, only c is found missing and named, as a resource name of the form
    // package:id/c.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
