/*
 * Gives typed access to the activity_sub layout: View bottomLayout, TextView btnSubscribe, View
 * headerView, ImageView ivClose, View monthIndicator, View monthTab, TextView tvMonthPrice,
 * TextView tvPrivacy, TextView tvRestore, TextView tvWeekPrice, ViewPager2 viewPager, View
 * weekIndicator, View weekTab under a LinearLayout root. bind checks the children in order and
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.soleman.boylove.R;

/**
 * Holds final references to thirteen bound children and the root; the private constructor means
 * bind is the only way in and all fields are set.
 */
public final class ActivitySubBinding implements ViewBinding {
  /**
   * The inflated top view, cast to LinearLayout in bind, where a root of another class throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View bottomLayout;

  /**
   * Typed TextView, so the lookup in bind casts to that class; a view under btnSubscribe that is
   * not a TextView throws ClassCastException.
   */
  @NonNull
  public final TextView btnSubscribe;

  @NonNull
  public final View headerView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View monthIndicator;

  @NonNull
  public final View monthTab;

  @NonNull
  public final TextView tvMonthPrice;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvRestore;

  @NonNull
  public final TextView tvWeekPrice;

  /**
   * Typed ViewPager2, so callers can set its adapter or current item without casting; bind
   * performs the cast when it looks the view up.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View weekIndicator;

  @NonNull
  public final View weekTab;

  /**
   * Stores the references positionally and checks nothing; several arguments share the types View
   * and TextView, so swapping two of them compiles silently and the order in bind's call must
   * follow this list.
   */
  private ActivitySubBinding(@NonNull LinearLayout rootView, @NonNull View bottomLayout,
      @NonNull TextView btnSubscribe, @NonNull View headerView, @NonNull ImageView ivClose,
      @NonNull View monthIndicator, @NonNull View monthTab, @NonNull TextView tvMonthPrice,
      @NonNull TextView tvPrivacy, @NonNull TextView tvRestore, @NonNull TextView tvWeekPrice,
      @NonNull ViewPager2 viewPager, @NonNull View weekIndicator, @NonNull View weekTab) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnSubscribe = btnSubscribe;
    this.headerView = headerView;
    this.ivClose = ivClose;
    this.monthIndicator = monthIndicator;
    this.monthTab = monthTab;
    this.tvMonthPrice = tvMonthPrice;
    this.tvPrivacy = tvPrivacy;
    this.tvRestore = tvRestore;
    this.tvWeekPrice = tvWeekPrice;
    this.viewPager = viewPager;
    this.weekIndicator = weekIndicator;
    this.weekTab = weekTab;
  }

  /**
   * Narrows the return type to LinearLayout and returns the stored root each time.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so no container provides LayoutParams for the root's layout_ attributes.
   */
  @NonNull
  public static ActivitySubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent with attach false lets the inflater build LayoutParams from it without
    // adding the view yet.
    View root = inflater.inflate(R.layout.activity_sub, parent, false);
    // The flag must only be true with a non-null parent, otherwise addView throws
    // NullPointerException; the root is appended after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding immediately makes a layout lacking any of the thirteen ids fail at creation.
    return bind(root);
  }

  @NonNull
  public static ActivitySubBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    // Since the block finishes with a return, the code after it runs only when a lookup breaks
    // out.
    missingId: {
      id = R.id.bottomLayout;
      // A plain View lookup matches any class under the id, so only absence fails it.
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnSubscribe;
      // The generic lookup casts to TextView on assignment, so a view of another class under
      // btnSubscribe throws ClassCastException here, before any null check.
      TextView btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.headerView;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.monthIndicator;
      View monthIndicator = ViewBindings.findChildViewById(rootView, id);
      if (monthIndicator == null) {
        break missingId;
      }

      id = R.id.monthTab;
      View monthTab = ViewBindings.findChildViewById(rootView, id);
      if (monthTab == null) {
        break missingId;
      }

      id = R.id.tvMonthPrice;
      TextView tvMonthPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthPrice == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvRestore;
      TextView tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      id = R.id.tvWeekPrice;
      TextView tvWeekPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekPrice == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // Cast to ViewPager2 on assignment; another class under viewPager throws ClassCastException
      // at this line.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.weekIndicator;
      View weekIndicator = ViewBindings.findChildViewById(rootView, id);
      if (weekIndicator == null) {
        break missingId;
      }

      id = R.id.weekTab;
      View weekTab = ViewBindings.findChildViewById(rootView, id);
      if (weekTab == null) {
        break missingId;
      }

      // The root cast comes after all thirteen lookups, so an absent child is reported ahead of a
      // root of the wrong class.
      return new ActivitySubBinding((LinearLayout) rootView, bottomLayout, btnSubscribe, headerView,
          ivClose, monthIndicator, monthTab, tvMonthPrice, tvPrivacy, tvRestore, tvWeekPrice,
          viewPager, weekIndicator, weekTab);
    }
    // getResourceName gives package:type/entry, e.g. an absent weekTab yields a message ending in
    // "<package>:id/weekTab".
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces as NullPointerException, which callers must catch under that type to handle a
    // mismatched layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
