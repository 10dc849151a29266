/*
 * Gives typed access to the item_top_home layout: View a, ImageView b, ShapeView c, View d,
 * TextView e, TextView f, TextView g, ImageView h, ImageView i, ImageView j, TextView k,
 * RecyclerView l, TextView m under a LinearLayout root. bind checks the children in order and
 * throws on the first one that is missing.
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
import com.bravonor.shape.widget.ShapeView;

import com.soleman.boylove.R;

/**
 * Wraps an inflated item_top_home tree so callers reach its thirteen children through final fields
 * instead of repeated id lookups. inflate produces the view tree and delegates to bind, which
 * resolves each child by id in the fixed sequence a through m and only then calls the private
 * constructor. A binding is therefore either fully populated or never created, with no partially
 * bound state. getRoot hands back the same LinearLayout that bind received.
 */
public final class ItemTopHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View a;

  @NonNull
  public final ImageView b;

  /**
   * The only field whose type comes from outside the Android framework and AndroidX; the layout
   * must use that exact class or a subclass for this id.
   */
  @NonNull
  public final ShapeView c;

  @NonNull
  public final View d;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView f;

  @NonNull
  public final TextView g;

  @NonNull
  public final ImageView h;

  @NonNull
  public final ImageView i;

  @NonNull
  public final ImageView j;

  @NonNull
  public final TextView k;

  @NonNull
  public final RecyclerView l;

  @NonNull
  public final TextView m;

  /**
   * Private, so every instance passes through bind; arguments arrive in the same order as the
   * lookups.
   */
  private ItemTopHomeBinding(@NonNull LinearLayout rootView, @NonNull View a, @NonNull ImageView b,
      @NonNull ShapeView c, @NonNull View d, @NonNull TextView e, @NonNull TextView f,
      @NonNull TextView g, @NonNull ImageView h, @NonNull ImageView i, @NonNull ImageView j,
      @NonNull TextView k, @NonNull RecyclerView l, @NonNull TextView m) {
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own top view, not the parent, so bind is
    // given that view whatever attachToParent is.
    View root = inflater.inflate(R.layout.item_top_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopHomeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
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
      // The generic lookup infers ShapeView here; a view with this id but of another class is
      // found, not null, and fails with ClassCastException on this assignment instead of reaching
      // the break.
      ShapeView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      View d = ViewBindings.findChildViewById(rootView, id);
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
      ImageView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.i;
      ImageView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.j;
      ImageView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.k;
      TextView k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.l;
      // The RecyclerView is bound as found; no adapter or layout manager is set here.
      RecyclerView l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.m;
      TextView m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the cast throws
      // ClassCastException if rootView is not a LinearLayout.
      return new ItemTopHomeBinding((LinearLayout) rootView, a, b, c, d, e, f, g, h, i, j, k, l, m);
    }
    // getResourceName gives a name of the form package:id/entry, and throws
    // Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
