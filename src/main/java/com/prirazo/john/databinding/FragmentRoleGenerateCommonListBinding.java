/*
 * Gives typed access to the fragment_role_generate_common_list layout: TabLayout tabLayout,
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

import com.google.android.material.tabs.TabLayout;

import com.soleman.boylove.R;

/**
 * Created only through bind, so tabLayout and viewPager are both known to be present whenever an
 * instance exists.
 */
public final class FragmentRoleGenerateCommonListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentRoleGenerateCommonListBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoleGenerateCommonListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout_ attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoleGenerateCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a non-null parent only supplies layout params. Attaching is done
    // by addView when asked for, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_role_generate_common_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoleGenerateCommonListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.tabLayout;
      // The TabLayout type comes from the Material Components library; a view with this id of
      // another class throws ClassCastException at this assignment.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Both children were found; the root cast throws ClassCastException if the layout's root is
      // not a LinearLayout.
      return new FragmentRoleGenerateCommonListBinding((LinearLayout) rootView, tabLayout,
          viewPager);
    }
    // With tabLayout absent, the viewPager lookup never runs and the message ends in id/tabLayout;
    // with only viewPager absent it ends in id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
