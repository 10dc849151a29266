/*
 * Gives typed access to the activity_bot_detail layout: View A, ShapeTextView B, TextView C,
 * TextView D, TextView E, TextView F, View G, ViewPager2 H, AppBarLayout b, View c, View d, View e,
 * View f, View g, View h, TextView i, ImageView l, View m, View n, View o, View p, View q,
 * ImageView r, View s, TabLayout t, View u, RecyclerView v, View w, View x, TextView y,
 * ShapeTextView z, View report under a DrawerLayout root (drawerLayout, whose end drawer is the
 * screen's side menu). bind checks the children in order and throws on the first one that is missing.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bravonor.shape.widget.ShapeTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import com.soleman.boylove.R;

/**
 * Binds the activity_bot_detail tree rooted at a DrawerLayout. Unlike the LinearLayout bindings,
 * it keeps the root under two fields, rootView and drawerLayout, which always hold the same
 * object.
 */
public final class ActivityBotDetailBinding implements ViewBinding {
  /**
   * The view passed to bind and returned by getRoot; getRoot's return type is narrowed to
   * DrawerLayout, so callers get drawer methods without a cast.
   */
  @NonNull
  public final DrawerLayout rootView;

  /**
   * Not a child lookup: bind sets it by casting the root itself, so binding needs no
   * R.id.drawerLayout entry to succeed.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final View A;

  @NonNull
  public final ShapeTextView B;

  @NonNull
  public final TextView C;

  @NonNull
  public final TextView D;

  @NonNull
  public final TextView E;

  @NonNull
  public final TextView F;

  @NonNull
  public final View G;

  @NonNull
  public final ViewPager2 H;

  @NonNull
  public final AppBarLayout b;

  @NonNull
  public final View c;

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
  public final TextView i;

  @NonNull
  public final ImageView l;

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
  public final ImageView r;

  @NonNull
  public final View s;

  @NonNull
  public final TabLayout t;

  @NonNull
  public final View u;

  @NonNull
  public final RecyclerView v;

  @NonNull
  public final View w;

  @NonNull
  public final View x;

  @NonNull
  public final TextView y;

  @NonNull
  public final ShapeTextView z;

  @NonNull
  public final View report;

  /**
   * Takes 34 views in the exact order bind passes them. Many parameters share types such as View,
   * so swapping two in a call would still compile and bind the wrong views.
   */
  private ActivityBotDetailBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull View A, @NonNull ShapeTextView B,
      @NonNull TextView C, @NonNull TextView D, @NonNull TextView E, @NonNull TextView F,
      @NonNull View G, @NonNull ViewPager2 H, @NonNull AppBarLayout b, @NonNull View c,
      @NonNull View d, @NonNull View e, @NonNull View f, @NonNull View g, @NonNull View h,
      @NonNull TextView i, @NonNull ImageView l, @NonNull View m, @NonNull View n, @NonNull View o,
      @NonNull View p, @NonNull View q, @NonNull ImageView r, @NonNull View s,
      @NonNull TabLayout t, @NonNull View u, @NonNull RecyclerView v, @NonNull View w,
      @NonNull View x, @NonNull TextView y, @NonNull ShapeTextView z, @NonNull View report) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.A = A;
    this.B = B;
    this.C = C;
    this.D = D;
    this.E = E;
    this.F = F;
    this.G = G;
    this.H = H;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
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
    this.z = z;
    this.report = report;
  }

  /**
   * Returns rootView, the same DrawerLayout as the drawerLayout field.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so layout params declared on the DrawerLayout root are
   * not applied until it is added to a parent.
   */
  @NonNull
  public static ActivityBotDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation, because the inflater is always told not
   * to attach.
   */
  @NonNull
  public static ActivityBotDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed on to the inflater. The root is attached below by addView, so
    // a true flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_bot_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached.
    return bind(root);
  }

  /**
   * Accepts a view that is already inflated and does no inflation itself. A tree from a different
   * layout fails either on the DrawerLayout cast or on the first id that tree lacks.
   */
  @NonNull
  public static ActivityBotDetailBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    missingId: {
      // The root is cast before any child lookup, so a root that is not a DrawerLayout throws
      // ClassCastException even when a child is also missing; the LinearLayout bindings cast only
      // at the end.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // Thirty-two lookups follow in a fixed order: A to H, then the lowercase ids as listed, then
      // report. The first null ends the block, so later children are not checked.
      id = R.id.A;
      View A = ViewBindings.findChildViewById(rootView, id);
      if (A == null) {
        break missingId;
      }

      id = R.id.B;
      ShapeTextView B = ViewBindings.findChildViewById(rootView, id);
      if (B == null) {
        break missingId;
      }

      id = R.id.C;
      TextView C = ViewBindings.findChildViewById(rootView, id);
      if (C == null) {
        break missingId;
      }

      id = R.id.D;
      TextView D = ViewBindings.findChildViewById(rootView, id);
      if (D == null) {
        break missingId;
      }

      id = R.id.E;
      TextView E = ViewBindings.findChildViewById(rootView, id);
      if (E == null) {
        break missingId;
      }

      id = R.id.F;
      TextView F = ViewBindings.findChildViewById(rootView, id);
      if (F == null) {
        break missingId;
      }

      id = R.id.G;
      View G = ViewBindings.findChildViewById(rootView, id);
      if (G == null) {
        break missingId;
      }

      id = R.id.H;
      ViewPager2 H = ViewBindings.findChildViewById(rootView, id);
      if (H == null) {
        break missingId;
      }

      // From here the lowercase ids are looked up. As elsewhere, each local's declared type casts
      // the generic result, so a view of another class throws ClassCastException rather than
      // reaching the missing-id path.
      id = R.id.b;
      AppBarLayout b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      View c = ViewBindings.findChildViewById(rootView, id);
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
      TextView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.l;
      ImageView l = ViewBindings.findChildViewById(rootView, id);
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
      ImageView r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
        break missingId;
      }

      id = R.id.s;
      View s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.t;
      TabLayout t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      id = R.id.u;
      View u = ViewBindings.findChildViewById(rootView, id);
      if (u == null) {
        break missingId;
      }

      id = R.id.v;
      RecyclerView v = ViewBindings.findChildViewById(rootView, id);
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
      TextView y = ViewBindings.findChildViewById(rootView, id);
      if (y == null) {
        break missingId;
      }

      id = R.id.z;
      ShapeTextView z = ViewBindings.findChildViewById(rootView, id);
      if (z == null) {
        break missingId;
      }

      // report is the last lookup, so its id appears in the message only when all 31 earlier
      // children were found.
      id = R.id.report;
      View report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView and drawerLayout both receive the one
      // root. Example: if R.id.t is absent, the block breaks with id set to R.id.t and this call
      // never runs.
      return new ActivityBotDetailBinding((DrawerLayout) rootView, drawerLayout, A, B, C, D, E, F,
          G, H, b, c, d, e, f, g, h, i, l, m, n, o, p, q, r, s, t, u, v, w, x, y, z, report);
    }
    // getResourceName maps the id left by the failing lookup to a package:type/entry string, such
    // as one ending in id/report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
