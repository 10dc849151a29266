/*
 * Gives typed access to the fragment_home layout: ScrollMoveLayout b, View c, ImageView d, View e,
 * TabLayout f, View g, View h, View i, View j, View k, TextView l, ViewPager2 m under a
 * LinearLayout root. bind checks the children in order and throws on the first one that is missing.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.prirazo.john.base.widget.ScrollMoveLayout;

import com.soleman.boylove.R;

/**
 * Each instance holds one inflated fragment_home tree; bind is the only path to the private
 * constructor, so every field is non-null once an instance exists.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrollMoveLayout b;

  @NonNull
  public final View c;

  @NonNull
  public final ImageView d;

  @NonNull
  public final View e;

  @NonNull
  public final TabLayout f;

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
  public final ViewPager2 m;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ScrollMoveLayout b,
      @NonNull View c, @NonNull ImageView d, @NonNull View e, @NonNull TabLayout f, @NonNull View g,
      @NonNull View h, @NonNull View i, @NonNull View j, @NonNull View k, @NonNull TextView l,
      @NonNull ViewPager2 m) {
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
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout so callers need no cast, and returns
   * the same root on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach; the root then gets no layout
   * params from a container.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout's root instead of
    // parent, which bind needs; parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.b;
      // The found view is cast to ScrollMoveLayout on assignment, so an id match of another class
      // throws ClassCastException instead of breaking to the missing-id path.
      ScrollMoveLayout b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      View c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      ImageView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      View e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      // Same typed cast, here to TabLayout; views assigned to plain View variables such as c or e
      // are never class-checked.
      TabLayout f = ViewBindings.findChildViewById(rootView, id);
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
      TextView l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.m;
      // Last of twelve lookups; if several ids are missing, only the first in this order, starting
      // with b, is reported.
      ViewPager2 m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      // The root cast happens only after all twelve children are found; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new FragmentHomeBinding((LinearLayout) rootView, b, c, d, e, f, g, h, i, j, k, l, m);
    }
    // getResourceName gives the full package:type/entry name of the id left by the failing lookup,
    // and the NullPointerException carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
