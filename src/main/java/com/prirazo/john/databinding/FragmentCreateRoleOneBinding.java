/*
 * Gives typed access to the fragment_create_role_one layout: 26 child views (b, c, categoryOption,
 * d, f, femaleOption, ...) under a LinearLayout root. bind checks the children in order and throws
 * on the first one that is missing.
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

import com.bravonor.shape.widget.ShapeTextView;

import com.soleman.boylove.R;

/**
 * No setters exist; binding a different root means calling bind or inflate again for a new
 * instance.
 */
public final class FragmentCreateRoleOneBinding implements ViewBinding {
  /**
   * The root after bind's cast to LinearLayout; getRoot returns this same reference.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView b;

  @NonNull
  public final View c;

  @NonNull
  public final View categoryOption;

  @NonNull
  public final TextView d;

  @NonNull
  public final View f;

  @NonNull
  public final View femaleOption;

  @NonNull
  public final View g;

  @NonNull
  public final View i;

  @NonNull
  public final ImageView j;

  @NonNull
  public final View k;

  @NonNull
  public final ShapeTextView m;

  @NonNull
  public final View maleOption;

  @NonNull
  public final View n;

  @NonNull
  public final TextView nameInput;

  @NonNull
  public final View o;

  @NonNull
  public final View publicOption;

  @NonNull
  public final ShapeTextView t;

  @NonNull
  public final View typeOption;

  @NonNull
  public final View u;

  @NonNull
  public final View q;

  @NonNull
  public final View p;

  @NonNull
  public final View s;

  @NonNull
  public final View r;

  @NonNull
  public final View h;

  @NonNull
  public final View e;

  @NonNull
  public final TextView l;

  /**
   * Parameters follow the same order as the field declarations and the lookups in bind; because
   * most share the type View, two swapped arguments still compile and silently bind the wrong
   * views.
   */
  private FragmentCreateRoleOneBinding(@NonNull LinearLayout rootView, @NonNull TextView b,
      @NonNull View c, @NonNull View categoryOption, @NonNull TextView d, @NonNull View f,
      @NonNull View femaleOption, @NonNull View g, @NonNull View i, @NonNull ImageView j,
      @NonNull View k, @NonNull ShapeTextView m, @NonNull View maleOption, @NonNull View n,
      @NonNull TextView nameInput, @NonNull View o, @NonNull View publicOption,
      @NonNull ShapeTextView t, @NonNull View typeOption, @NonNull View u, @NonNull View q,
      @NonNull View p, @NonNull View s, @NonNull View r, @NonNull View h, @NonNull View e,
      @NonNull TextView l) {
    // Plain assignment with no checks; every argument has already been checked for null in bind
    // before this constructor runs.
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.categoryOption = categoryOption;
    this.d = d;
    this.f = f;
    this.femaleOption = femaleOption;
    this.g = g;
    this.i = i;
    this.j = j;
    this.k = k;
    this.m = m;
    this.maleOption = maleOption;
    this.n = n;
    this.nameInput = nameInput;
    this.o = o;
    this.publicOption = publicOption;
    this.t = t;
    this.typeOption = typeOption;
    this.u = u;
    this.q = q;
    this.p = p;
    this.s = s;
    this.r = r;
    this.h = h;
    this.e = e;
    this.l = l;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root unattached and without a parent, so layout_ attributes on the layout's root
   * element are ignored by the inflater.
   */
  @NonNull
  public static FragmentCreateRoleOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateRoleOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false; parent here only shapes the root's
    // layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_create_role_one, parent, false);
    // When attachToParent is true the caller must supply a non-null parent, as addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Children are checked only after the root may have been attached, so a failure here leaves
    // the inflated root already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCreateRoleOneBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    // A break from any check jumps past the return to the throw below; the return is the only way
    // out of this block without an exception.
    missingId: {
      // b is checked first, so a layout missing every one of these children reports b.
      id = R.id.b;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      View c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.categoryOption;
      View categoryOption = ViewBindings.findChildViewById(rootView, id);
      if (categoryOption == null) {
        break missingId;
      }

      id = R.id.d;
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.f;
      View f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.femaleOption;
      View femaleOption = ViewBindings.findChildViewById(rootView, id);
      if (femaleOption == null) {
        break missingId;
      }

      id = R.id.g;
      View g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.i;
      View i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.j;
      ImageView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.k;
      View k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.m;
      // The generic lookup is converted to ShapeTextView at this assignment, so a view of another
      // class with this id throws ClassCastException here rather than being reported as missing.
      ShapeTextView m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.maleOption;
      View maleOption = ViewBindings.findChildViewById(rootView, id);
      if (maleOption == null) {
        break missingId;
      }

      id = R.id.n;
      View n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.nameInput;
      TextView nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.o;
      View o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = R.id.publicOption;
      View publicOption = ViewBindings.findChildViewById(rootView, id);
      if (publicOption == null) {
        break missingId;
      }

      id = R.id.t;
      ShapeTextView t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      id = R.id.typeOption;
      View typeOption = ViewBindings.findChildViewById(rootView, id);
      if (typeOption == null) {
        break missingId;
      }

      id = R.id.u;
      View u = ViewBindings.findChildViewById(rootView, id);
      if (u == null) {
        break missingId;
      }

      // From here the checks leave the alphabetical run and go q, p, s, r, h, e, l; with both q
      // and e absent, the message names q because it is checked first.
      id = R.id.q;
      View q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }

      id = R.id.p;
      View p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = R.id.s;
      View s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.r;
      View r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
        break missingId;
      }

      id = R.id.h;
      View h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.e;
      View e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.l;
      TextView l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      // Arguments are positional and match the constructor's order exactly; for the View-typed
      // slots a reordering would still compile.
      return new FragmentCreateRoleOneBinding((LinearLayout) rootView, b, c, categoryOption, d, f,
          femaleOption, g, i, j, k, m, maleOption, n, nameInput, o, publicOption, t, typeOption, u,
          q, p, s, r, h, e, l);
    }
    // getResourceName turns the numeric id into its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as NullPointerException, so callers wrapping inflate or bind
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
