/*
 * Binds pop_meal_time, whose ShapeFrameLayout root holds a BlurView and two TextPicker views for
 * hour and minute. bind finds blurView, picker_meal_hour and picker_meal_min in that order and
 * reports the first missing id. The root itself fills both rootView and container.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirazo.john.base.widget.picker2.TextPicker;
import com.bravonor.shape.widget.ShapeFrameLayout;
import com.soleman.boylove.R;

import eightbitlab.com.blurview.BlurView;

public final class PopMealTimeBinding implements ViewBinding {
  @NonNull
  public final ShapeFrameLayout rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ShapeFrameLayout container;

  @NonNull
  public final TextPicker hourPicker;

  @NonNull
  public final TextPicker minutePicker;

  /**
   * The constructor takes container last although the field is declared second, so positional
   * arguments must follow this parameter order, not the field order.
   */
  public PopMealTimeBinding(@NonNull ShapeFrameLayout rootView, @NonNull BlurView blurView,
      @NonNull TextPicker hourPicker, @NonNull TextPicker minutePicker,
      @NonNull ShapeFrameLayout container) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.container = container;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMealTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMealTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the ShapeFrameLayout root that bind casts;
    // the parent, when given, only supplies layout params until addView below.
    View root = inflater.inflate(R.layout.pop_meal_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMealTimeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.picker_meal_hour;
      TextPicker hourPicker = ViewBindings.findChildViewById(rootView, id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.picker_meal_min;
      TextPicker minutePicker = ViewBindings.findChildViewById(rootView, id);
      if (minutePicker == null) {
        break missingId;
      }

      // container needs no lookup because it is the root, so container and rootView refer to the
      // same view. A root of another type throws ClassCastException here.
      ShapeFrameLayout container = (ShapeFrameLayout) rootView;

      return new PopMealTimeBinding((ShapeFrameLayout) rootView, blurView, hourPicker, minutePicker,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
