/*
 * Gives typed access to the fragment_moment_card_preview layout: MomentPageIndicator indicator,
 * ViewPager2 viewPager under a LinearLayout root. bind checks the children in order and throws on
 * the first one that is missing.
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
import androidx.viewpager2.widget.ViewPager2;

import com.prirazo.john.ui.chat.moment.MomentPageIndicator;

import com.soleman.boylove.R;

/**
 * Holds the root and two children of one inflated fragment_moment_card_preview tree, set only
 * through bind.
 */
public final class FragmentMomentCardPreviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MomentPageIndicator indicator;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentMomentCardPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull MomentPageIndicator indicator, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentMomentCardPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentCardPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, not parent; attaching is
    // done by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_moment_card_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentCardPreviewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.indicator;
      // Cast to MomentPageIndicator on assignment, so a view of another class with this id throws
      // ClassCastException; indicator is checked before viewPager, so if both are missing only
      // indicator is named.
      MomentPageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The LinearLayout cast of the root runs only after both children were found.
      return new FragmentMomentCardPreviewBinding((LinearLayout) rootView, indicator, viewPager);
    }
    // getResourceName yields a package:type/entry name, e.g. ending in id/viewPager when only the
    // pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
