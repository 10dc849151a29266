/*
 * Gives typed access to the fragment_dur_year layout: View nextButton, View prevButton, ViewPager2
 * viewPager, InterceptableLayout yearArrows, TextView yearText under a LinearLayout root. bind
 * checks the children in order and throws on the first one that is missing.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.prirazo.john.base.widget.InterceptableLayout;

import com.soleman.boylove.R;

/**
 * Instances come only from bind through the private constructor, so each field holds a view found
 * in the inflated tree and is never reassigned afterwards.
 */
public final class FragmentDurYearBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View nextButton;

  @NonNull
  public final View prevButton;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final InterceptableLayout yearArrows;

  @NonNull
  public final TextView yearText;

  private FragmentDurYearBinding(@NonNull LinearLayout rootView, @NonNull View nextButton,
      @NonNull View prevButton, @NonNull ViewPager2 viewPager,
      @NonNull InterceptableLayout yearArrows, @NonNull TextView yearText) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.prevButton = prevButton;
    this.viewPager = viewPager;
    this.yearArrows = yearArrows;
    this.yearText = yearText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container; use the three-argument form
   * when those params matter.
   */
  @NonNull
  public static FragmentDurYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDurYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root, which bind needs, rather
    // than parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_dur_year, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDurYearBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.nextButton;
      View nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.prevButton;
      View prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The found view is cast to ViewPager2 on assignment, so a view with this id of another
      // class throws ClassCastException rather than taking the missing-id path; View-typed lookups
      // like nextButton accept any class.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.yearArrows;
      InterceptableLayout yearArrows = ViewBindings.findChildViewById(rootView, id);
      if (yearArrows == null) {
        break missingId;
      }

      id = R.id.yearText;
      TextView yearText = ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root is cast to LinearLayout last, so a
      // root of another type throws ClassCastException only once every child was found.
      return new FragmentDurYearBinding((LinearLayout) rootView, nextButton, prevButton, viewPager,
          yearArrows, yearText);
    }
    // Example: with nextButton present and prevButton absent, id still holds R.id.prevButton here,
    // and getResourceName turns it into a package:type/entry name ending in id/prevButton for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
