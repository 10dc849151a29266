/*
 * Binds the layout_style_color layout, whose LinearLayout root holds five GradientBorderView and
 * five ShapeFrameLayout children, to numbered final fields. Inflating goes through the
 * three-argument inflate into bind. bind looks up all ten children and returns a binding only when
 * every one is present. Otherwise it throws a NullPointerException naming the first id that could
 * not be found.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirazo.john.base.widget.GradientBorderView;
import com.bravonor.shape.widget.ShapeFrameLayout;
import com.soleman.boylove.R;

public final class LayoutStyleColorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GradientBorderView border1;

  @NonNull
  public final GradientBorderView border2;

  @NonNull
  public final GradientBorderView border3;

  @NonNull
  public final GradientBorderView border4;

  @NonNull
  public final GradientBorderView border5;

  @NonNull
  public final ShapeFrameLayout color1;

  @NonNull
  public final ShapeFrameLayout color2;

  @NonNull
  public final ShapeFrameLayout color3;

  @NonNull
  public final ShapeFrameLayout color4;

  @NonNull
  public final ShapeFrameLayout color5;

  /**
   * Stores the given views as they are and checks nothing, so bind is the path that ensures every
   * view exists under the same root.
   */
  public LayoutStyleColorBinding(@NonNull LinearLayout rootView,
      @NonNull GradientBorderView border1, @NonNull GradientBorderView border2,
      @NonNull GradientBorderView border3, @NonNull GradientBorderView border4,
      @NonNull GradientBorderView border5, @NonNull ShapeFrameLayout color1,
      @NonNull ShapeFrameLayout color2, @NonNull ShapeFrameLayout color3,
      @NonNull ShapeFrameLayout color4, @NonNull ShapeFrameLayout color5) {
    this.rootView = rootView;
    this.border1 = border1;
    this.border2 = border2;
    this.border3 = border3;
    this.border4 = border4;
    this.border5 = border5;
    this.color1 = color1;
    this.color2 = color2;
    this.color3 = color3;
    this.color4 = color4;
    this.color5 = color5;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStyleColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStyleColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects, even
    // when a parent is given; attaching happens separately through addView.
    View root = inflater.inflate(R.layout.layout_style_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStyleColorBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run border1 to border5, then color1 to color5, and if several ids are missing only
    // the first in this order is reported. Example: with color2 and border4 both absent, the break
    // happens at border4 and the message names border4.
    missingId: {
      id = R.id.border1;
      GradientBorderView border1 = ViewBindings.findChildViewById(rootView, id);
      if (border1 == null) {
        break missingId;
      }

      id = R.id.border2;
      GradientBorderView border2 = ViewBindings.findChildViewById(rootView, id);
      if (border2 == null) {
        break missingId;
      }

      id = R.id.border3;
      GradientBorderView border3 = ViewBindings.findChildViewById(rootView, id);
      if (border3 == null) {
        break missingId;
      }

      id = R.id.border4;
      GradientBorderView border4 = ViewBindings.findChildViewById(rootView, id);
      if (border4 == null) {
        break missingId;
      }

      id = R.id.border5;
      GradientBorderView border5 = ViewBindings.findChildViewById(rootView, id);
      if (border5 == null) {
        break missingId;
      }

      id = R.id.color1;
      ShapeFrameLayout color1 = ViewBindings.findChildViewById(rootView, id);
      if (color1 == null) {
        break missingId;
      }

      id = R.id.color2;
      ShapeFrameLayout color2 = ViewBindings.findChildViewById(rootView, id);
      if (color2 == null) {
        break missingId;
      }

      id = R.id.color3;
      ShapeFrameLayout color3 = ViewBindings.findChildViewById(rootView, id);
      if (color3 == null) {
        break missingId;
      }

      id = R.id.color4;
      ShapeFrameLayout color4 = ViewBindings.findChildViewById(rootView, id);
      if (color4 == null) {
        break missingId;
      }

      id = R.id.color5;
      ShapeFrameLayout color5 = ViewBindings.findChildViewById(rootView, id);
      if (color5 == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root that is not a LinearLayout fails with
      // ClassCastException only once every child was found.
      return new LayoutStyleColorBinding((LinearLayout) rootView, border1, border2, border3, border4,
          border5, color1, color2, color3, color4, color5);
    }
    // getResourceName gives a name of the form package:id/entry, which is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
