/*
 * Binds the fragment_cyc_year layout to a root LinearLayout and five children: the nextMonth and
 * preMonth images, a ViewPager2, an InterceptableLayout named wrapper and a GradientTextView named
 * year. inflate builds the tree from that layout, and bind looks up each child by id in order. It
 * throws a NullPointerException naming the first child that is absent. The fragment_cyc binding
 * checks the same ids except wrapper, but this one keeps every checked child as a field.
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

import com.prirazo.john.base.widget.GradientTextView;
import com.prirazo.john.base.widget.InterceptableLayout;
import com.soleman.boylove.R;

public final class FragmentCycYearBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView nextMonth;

  @NonNull
  public final ImageView preMonth;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * The layout element with this id must be an InterceptableLayout or a subclass of it, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final InterceptableLayout wrapper;

  @NonNull
  public final GradientTextView year;

  public FragmentCycYearBinding(@NonNull LinearLayout rootView, @NonNull ImageView nextMonth,
      @NonNull ImageView preMonth, @NonNull ViewPager2 viewPager2,
      @NonNull InterceptableLayout wrapper, @NonNull GradientTextView year) {
    this.rootView = rootView;
    this.nextMonth = nextMonth;
    this.preMonth = preMonth;
    this.viewPager2 = viewPager2;
    this.wrapper = wrapper;
    this.year = year;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCycYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCycYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding by hand means bind always receives the
    // inflated layout root. Passing attachToParent as true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_cyc_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCycYearBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.nextMonth;
      ImageView nextMonth = ViewBindings.findChildViewById(rootView, id);
      if (nextMonth == null) {
        break missingId;
      }

      id = R.id.preMonth;
      ImageView preMonth = ViewBindings.findChildViewById(rootView, id);
      if (preMonth == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // wrapper is checked after viewPager2, so if both are missing the message names viewPager2.
      id = R.id.wrapper;
      InterceptableLayout wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      id = R.id.year;
      GradientTextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // The constructor receives every view found above, in field order. The root must be a
      // LinearLayout for the cast to succeed.
      return new FragmentCycYearBinding((LinearLayout) rootView, nextMonth, preMonth, viewPager2,
          wrapper, year);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
