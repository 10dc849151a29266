/*
 * Gives typed access to the activity_style layout: View b, ImageView c, SeekBar d, StyleColorLayout
 * e, View f, StyleColorLayout g, View h, View i, View j, View k, View l, View m, StyleColorLayout
 * n, View o, RadioGroup p, View q, RadioButton r, BubbleFrameLayout s, TextView t, View u, TextView
 * v, TextView w, BubbleFrameLayout x, TextView y under a LinearLayout root. bind checks the
 * children in order and throws on the first one that is missing.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirazo.john.ui.chat.widget.BubbleFrameLayout;
import com.prirazo.john.ui.chat.widget.StyleColorLayout;

import com.soleman.boylove.R;

/**
 * Keeps final references to twenty-four bound children and the root; with a private constructor,
 * bind is the only source of instances and fills every field.
 */
public final class ActivityStyleBinding implements ViewBinding {
  /**
   * The inflated top view; bind's cast to LinearLayout throws ClassCastException if the layout's
   * top element is another class.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View b;

  @NonNull
  public final ImageView c;

  /**
   * Typed SeekBar, so the lookup in bind casts to it and another class under id d throws
   * ClassCastException.
   */
  @NonNull
  public final SeekBar d;

  /**
   * e, g and n are each found by their own id and each cast to StyleColorLayout on assignment.
   */
  @NonNull
  public final StyleColorLayout e;

  @NonNull
  public final View f;

  @NonNull
  public final StyleColorLayout g;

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
  public final StyleColorLayout n;

  @NonNull
  public final View o;

  /**
   * Typed RadioGroup so callers can use its group methods without casting; the lookup in bind
   * performs the cast.
   */
  @NonNull
  public final RadioGroup p;

  @NonNull
  public final View q;

  /**
   * Filled from the view whose id is role, not one named r, so a failure for this field puts role
   * in its message.
   */
  @NonNull
  public final RadioButton r;

  /**
   * s and x are both typed BubbleFrameLayout and found by separate ids, each cast on assignment in
   * bind.
   */
  @NonNull
  public final BubbleFrameLayout s;

  @NonNull
  public final TextView t;

  @NonNull
  public final View u;

  @NonNull
  public final TextView v;

  @NonNull
  public final TextView w;

  @NonNull
  public final BubbleFrameLayout x;

  @NonNull
  public final TextView y;

  /**
   * Stores the twenty-five references positionally with no checks; since many share the declared
   * type View, two can be swapped without a compile error, so the argument order in bind must
   * match this list exactly.
   */
  private ActivityStyleBinding(@NonNull LinearLayout rootView, @NonNull View b,
      @NonNull ImageView c, @NonNull SeekBar d, @NonNull StyleColorLayout e, @NonNull View f,
      @NonNull StyleColorLayout g, @NonNull View h, @NonNull View i, @NonNull View j,
      @NonNull View k, @NonNull View l, @NonNull View m, @NonNull StyleColorLayout n,
      @NonNull View o, @NonNull RadioGroup p, @NonNull View q, @NonNull RadioButton r,
      @NonNull BubbleFrameLayout s, @NonNull TextView t, @NonNull View u, @NonNull TextView v,
      @NonNull TextView w, @NonNull BubbleFrameLayout x, @NonNull TextView y) {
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
    this.q = q;
    this.r = r;
    this.s = s;
    this.t = t;
    this.u = u;
    this.v = v;
    this.w = w;
    this.x = x;
    this.y = y;
  }

  /**
   * Returns the stored root typed as LinearLayout, the same object on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout_ attributes get no LayoutParams from a container; the
   * three-argument form supplies one.
   */
  @NonNull
  public static ActivityStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing the parent in with attach set to false lets the inflater derive LayoutParams from
    // it, while the add is left to the next step.
    View root = inflater.inflate(R.layout.activity_style, parent, false);
    // When the flag is true the parent must be non-null, or addView throws NullPointerException;
    // the view is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding straight after inflating surfaces a layout that lacks an expected id at creation
    // instead of at first use of a field.
    return bind(root);
  }

  @NonNull
  public static ActivityStyleBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    // The block ends in a return, so the statements after it are reached only through a break from
    // a failed lookup.
    missingId: {
      id = R.id.b;
      // Typed as plain View, this lookup accepts any class under the id and can only fail by
      // absence.
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      // The generic lookup casts to ImageView on assignment, so a view of another class under id c
      // throws ClassCastException at this line.
      ImageView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      SeekBar d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      StyleColorLayout e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      View f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.g;
      StyleColorLayout g = ViewBindings.findChildViewById(rootView, id);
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
      StyleColorLayout n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.o;
      View o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = R.id.p;
      RadioGroup p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = R.id.q;
      View q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }

      // The id used here differs from the field name: the message for a failure at this step names
      // role.
      id = R.id.role;
      RadioButton r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
        break missingId;
      }

      id = R.id.s;
      BubbleFrameLayout s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.t;
      TextView t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      id = R.id.u;
      View u = ViewBindings.findChildViewById(rootView, id);
      if (u == null) {
        break missingId;
      }

      id = R.id.v;
      TextView v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      id = R.id.w;
      TextView w = ViewBindings.findChildViewById(rootView, id);
      if (w == null) {
        break missingId;
      }

      id = R.id.x;
      BubbleFrameLayout x = ViewBindings.findChildViewById(rootView, id);
      if (x == null) {
        break missingId;
      }

      id = R.id.y;
      TextView y = ViewBindings.findChildViewById(rootView, id);
      if (y == null) {
        break missingId;
      }

      // The root is cast only after all twenty-four children are found, so an absent child is
      // reported before a root of the wrong class.
      return new ActivityStyleBinding((LinearLayout) rootView, b, c, d, e, f, g, h, i, j, k, l, m,
          n, o, p, q, r, s, t, u, v, w, x, y);
    }
    // getResourceName yields the package:type/entry form, e.g. an absent y gives a message ending
    // in "<package>:id/y", and an absent r gives one ending in "<package>:id/role".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so handling a mismatched layout means catching
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
