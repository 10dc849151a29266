/*
 * Gives typed access to the widget_notify_view layout: View a, ShapeTextView b, View c, View d,
 * ImageView e, ImageView f, View g, View h, TextView i, TextView j, View k under a LinearLayout
 * root. bind checks the children in order and throws on the first one that is missing.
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
 * Turns a widget_notify_view tree into a binding with eleven final child references, each found
 * once by id. The three-argument inflate creates the tree unattached, adds it to the parent when
 * asked, and hands it to bind; bind checks the ids a through k in turn and calls the private
 * constructor only after the last one succeeds. No state is kept between calls, so each bind runs
 * all lookups again.
 */
public final class WidgetNotifyViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View a;

  /**
   * b is the one field with a type from outside the Android framework and AndroidX, so the layout
   * must declare that class or a subclass for this id.
   */
  @NonNull
  public final ShapeTextView b;

  @NonNull
  public final View c;

  @NonNull
  public final View d;

  @NonNull
  public final ImageView e;

  @NonNull
  public final ImageView f;

  @NonNull
  public final View g;

  @NonNull
  public final View h;

  @NonNull
  public final TextView i;

  @NonNull
  public final TextView j;

  @NonNull
  public final View k;

  /**
   * Private, so instances come only from bind, which passes the views in the same order it looked
   * them up.
   */
  private WidgetNotifyViewBinding(@NonNull LinearLayout rootView, @NonNull View a,
      @NonNull ShapeTextView b, @NonNull View c, @NonNull View d, @NonNull ImageView e,
      @NonNull ImageView f, @NonNull View g, @NonNull View h, @NonNull TextView i,
      @NonNull TextView j, @NonNull View k) {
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetNotifyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the tree has no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetNotifyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout's own top view; attaching is done by hand so
    // bind never receives the parent.
    View root = inflater.inflate(R.layout.widget_notify_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetNotifyViewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.a;
      View a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
        break missingId;
      }

      id = R.id.b;
      // A view with this id but another class is found rather than null, so it fails with
      // ClassCastException at this assignment instead of reaching the break.
      ShapeTextView b = ViewBindings.findChildViewById(rootView, id);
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
      ImageView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      ImageView f = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.j;
      TextView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.k;
      View k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      // All eleven lookups returned non-null; a root that is not a LinearLayout fails this cast.
      return new WidgetNotifyViewBinding((LinearLayout) rootView, a, b, c, d, e, f, g, h, i, j, k);
    }
    // getResourceName throws Resources.NotFoundException if id is unknown; otherwise it gives
    // package:id/entry, for example ending in id/k when k is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
