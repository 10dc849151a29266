/*
 * Gives typed access to the views of the activity_cyc_overview layout: inflate builds the view
 * tree from that layout, bind finds each required child by ID, and the constructor keeps the
 * results in final fields that callers read directly. bind requires the root to be a LinearLayout
 * and every looked-up ID to be present, otherwise it throws and no binding object exists.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bravonor.shape.widget.ShapeButton;
import com.bravonor.shape.widget.ShapeTextView;
import com.soleman.boylove.R;

public final class ActivityCycOverviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeButton all;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ShapeButton byYear;

  @NonNull
  public final ShapeTextView title;

  @NonNull
  public final LinearLayout topL;

  @NonNull
  public final ViewPager2 viewPager2;

  public ActivityCycOverviewBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton all,
      @NonNull ImageView back, @NonNull ShapeButton byYear, @NonNull ShapeTextView title,
      @NonNull LinearLayout topL, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.all = all;
    this.back = back;
    this.byYear = byYear;
    this.title = title;
    this.topL = topL;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCycOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCycOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent only supplies layout params; attaching happens
    // below under attachToParent, which therefore needs a non-null parent when true.
    View root = inflater.inflate(R.layout.activity_cyc_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCycOverviewBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its ID in id before searching, so breaking out of this block leaves id
    // holding the first absent ID in the order all, back, byYear, title, topL, viewPager2.
    missingId: {
      id = R.id.all;
      ShapeButton all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.byYear;
      ShapeButton byYear = ViewBindings.findChildViewById(rootView, id);
      if (byYear == null) {
        break missingId;
      }

      id = R.id.title;
      ShapeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topL;
      LinearLayout topL = ViewBindings.findChildViewById(rootView, id);
      if (topL == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout; any other root class
      // throws ClassCastException here.
      return new ActivityCycOverviewBinding((LinearLayout) rootView, all, back, byYear, title,
          topL, viewPager2);
    }
    // Turns the integer ID into its resource name so the message identifies the view, for example
    // the back entry when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
