/*
 * Gives typed access to the fragment_mine layout: View A, View B, View C, View D, TextView E,
 * TextView F, View b, ImageView c, TextView d, View e, View f, View g, View h, View i, View j, View
 * k, View l, View m, View n, View o, View p, View q, TextView r, View s, View t, View u, View v,
 * View w, View x, View y, TextView tvCheckInDay under a LinearLayout root. bind checks the children
 * in order and throws on the first one that is missing.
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
 * Holds the root and 31 child views of one inflated fragment_mine tree; the private constructor is
 * reached only from bind, so no field is null once an instance exists.
 */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View A;

  @NonNull
  public final View B;

  @NonNull
  public final View C;

  @NonNull
  public final View D;

  @NonNull
  public final TextView E;

  @NonNull
  public final TextView F;

  /**
   * b is a separate field from B: the two are bound from distinct constants R.id.b and R.id.B, and
   * the same holds for the other letter pairs such as C and c.
   */
  @NonNull
  public final View b;

  @NonNull
  public final ImageView c;

  @NonNull
  public final TextView d;

  @NonNull
  public final View e;

  @NonNull
  public final View f;

  @NonNull
  public final View g;

  @NonNull
  public final View h;

  @NonNull
  public final View i;

  @NonNull
  public final View j;

  @NonNull
  public final View k;

  @NonNull
  public final View l;

  @NonNull
  public final View m;

  @NonNull
  public final View n;

  @NonNull
  public final View o;

  @NonNull
  public final View p;

  @NonNull
  public final View q;

  @NonNull
  public final TextView r;

  @NonNull
  public final View s;

  @NonNull
  public final View t;

  @NonNull
  public final View u;

  @NonNull
  public final View v;

  @NonNull
  public final View w;

  @NonNull
  public final View x;

  @NonNull
  public final View y;

  @NonNull
  public final TextView tvCheckInDay;

  /**
   * The 32 parameters are passed positionally in the order of the lookups in bind; because most
   * are typed View, swapping two of them in a call would still compile and bind the wrong views.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull View A, @NonNull View B,
      @NonNull View C, @NonNull View D, @NonNull TextView E, @NonNull TextView F, @NonNull View b,
      @NonNull ImageView c, @NonNull TextView d, @NonNull View e, @NonNull View f, @NonNull View g,
      @NonNull View h, @NonNull View i, @NonNull View j, @NonNull View k, @NonNull View l,
      @NonNull View m, @NonNull View n, @NonNull View o, @NonNull View p, @NonNull View q,
      @NonNull TextView r, @NonNull View s, @NonNull View t, @NonNull View u, @NonNull View v,
      @NonNull View w, @NonNull View x, @NonNull View y, @NonNull TextView tvCheckInDay) {
    this.rootView = rootView;
    this.A = A;
    this.B = B;
    this.C = C;
    this.D = D;
    this.E = E;
    this.F = F;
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
    this.q = q;
    this.r = r;
    this.s = s;
    this.t = t;
    this.u = u;
    this.v = v;
    this.w = w;
    this.x = x;
    this.y = y;
    this.tvCheckInDay = tvCheckInDay;
  }

  /**
   * Returns the same root instance on each call, narrowed from ViewBinding's View to LinearLayout
   * so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from a container; pass the eventual parent to
   * the three-argument form when they matter.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's root rather than parent, which is
    // what bind must receive; attaching, when asked, is done separately below.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // parent must be non-null here whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    // The block is left either by the return at its end or by a break; only a break falls through
    // to the exception after it.
    missingId: {
      // Lookups run from A through tvCheckInDay; when several ids are missing only the first in
      // this order is named, e.g. with both D and r absent the message names D.
      id = R.id.A;
      View A = ViewBindings.findChildViewById(rootView, id);
      if (A == null) {
        break missingId;
      }

      id = R.id.B;
      View B = ViewBindings.findChildViewById(rootView, id);
      if (B == null) {
        break missingId;
      }

      id = R.id.C;
      View C = ViewBindings.findChildViewById(rootView, id);
      if (C == null) {
        break missingId;
      }

      id = R.id.D;
      View D = ViewBindings.findChildViewById(rootView, id);
      if (D == null) {
        break missingId;
      }

      id = R.id.E;
      // The found view is cast to TextView on assignment, so a view with this id of another class
      // throws ClassCastException instead of taking the missing-id path; the View-typed lookups
      // above accept any class.
      TextView E = ViewBindings.findChildViewById(rootView, id);
      if (E == null) {
        break missingId;
      }

      id = R.id.F;
      TextView F = ViewBindings.findChildViewById(rootView, id);
      if (F == null) {
        break missingId;
      }

      id = R.id.b;
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      // Same typed cast as for E, here to ImageView; d below is checked as TextView.
      ImageView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      TextView d = ViewBindings.findChildViewById(rootView, id);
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
      View h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.i;
      View i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.j;
      View j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.k;
      View k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.l;
      View l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.m;
      View m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.n;
      View n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.o;
      View o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = R.id.p;
      View p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = R.id.q;
      View q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }

      id = R.id.r;
      // r is the last TextView check among the single-letter ids; s through y are plain View
      // lookups with no class check.
      TextView r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
        break missingId;
      }

      id = R.id.s;
      View s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.t;
      View t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      id = R.id.u;
      View u = ViewBindings.findChildViewById(rootView, id);
      if (u == null) {
        break missingId;
      }

      id = R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      id = R.id.w;
      View w = ViewBindings.findChildViewById(rootView, id);
      if (w == null) {
        break missingId;
      }

      id = R.id.x;
      View x = ViewBindings.findChildViewById(rootView, id);
      if (x == null) {
        break missingId;
      }

      id = R.id.y;
      View y = ViewBindings.findChildViewById(rootView, id);
      if (y == null) {
        break missingId;
      }

      id = R.id.tvCheckInDay;
      // Thirty-first and last lookup; only when it succeeds is the instance built.
      TextView tvCheckInDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInDay == null) {
        break missingId;
      }

      // The root cast comes after every child was found, so a root that is not a LinearLayout
      // throws ClassCastException here rather than a missing-id error.
      return new FragmentMineBinding((LinearLayout) rootView, A, B, C, D, E, F, b, c, d, e, f, g, h,
          i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y, tvCheckInDay);
    }
    // id still holds the constant of the failing lookup; getResourceName turns it into a
    // package:type/entry name, e.g. ending in id/tvCheckInDay when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
