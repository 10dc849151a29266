/*
 * Gives typed access to the dialog_conversation_menu layout: View b, ImageView c, View d, View e,
 * View f, View g, View h, View i, View j, View k, TextView l, View m, View n, TextView o, View p,
 * View r, View s, View t, TextView u under a LinearLayout root. bind checks the children in order
 * and throws on the first one that is missing.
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
 * All nineteen children must be present before an instance exists, since the private constructor
 * is only called from bind and every inflate path ends there.
 */
public final class DialogConversationMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The fields are final and set once in the constructor; apart from c (ImageView) and l, o, u
   * (TextView), they are typed as plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View b;

  @NonNull
  public final ImageView c;

  @NonNull
  public final View d;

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
  public final TextView l;

  @NonNull
  public final View m;

  @NonNull
  public final View n;

  @NonNull
  public final TextView o;

  @NonNull
  public final View p;

  @NonNull
  public final View r;

  @NonNull
  public final View s;

  @NonNull
  public final View t;

  @NonNull
  public final TextView u;

  /**
   * Parameters arrive in the same order bind looks the views up, and each is copied into the
   * matching field without checks.
   */
  private DialogConversationMenuBinding(@NonNull LinearLayout rootView, @NonNull View b,
      @NonNull ImageView c, @NonNull View d, @NonNull View e, @NonNull View f, @NonNull View g,
      @NonNull View h, @NonNull View i, @NonNull View j, @NonNull View k, @NonNull TextView l,
      @NonNull View m, @NonNull View n, @NonNull TextView o, @NonNull View p, @NonNull View r,
      @NonNull View s, @NonNull View t, @NonNull TextView u) {
    this.rootView = rootView;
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
    this.r = r;
    this.s = s;
    this.t = t;
    this.u = u;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConversationMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML are not turned into
    // LayoutParams here; the caller's container decides its size later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConversationMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately keeps the parent as the LayoutParams source in
    // both cases; attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_conversation_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConversationMenuBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    missingId: {
      // findChildViewById searches the views below rootView, not rootView itself; if rootView is
      // not a ViewGroup, this first lookup already returns null and bind reports b as missing.
      id = R.id.b;
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      // The generic result is cast to the declared type on assignment, so a view with this id that
      // is not an ImageView throws ClassCastException here rather than leading to a break.
      ImageView c = ViewBindings.findChildViewById(rootView, id);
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
      // The same cast rule applies to the TextView lookups for l, o and u.
      TextView l = ViewBindings.findChildViewById(rootView, id);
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
      TextView o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = R.id.p;
      View p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = R.id.r;
      View r = ViewBindings.findChildViewById(rootView, id);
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
      TextView u = ViewBindings.findChildViewById(rootView, id);
      if (u == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast then requires the inflated root
      // to be a LinearLayout.
      return new DialogConversationMenuBinding((LinearLayout) rootView, b, c, d, e, f, g, h, i, j,
          k, l, m, n, o, p, r, s, t, u);
    }
    // For example, if k is absent, the break leaves id equal to R.id.k, the message names k, the
    // lookups for l through u never run, and the views already found for b through j are
    // discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
