/*
 * Gives typed access to the activity_background layout: BubbleFrameLayout bubbleRole,
 * BubbleFrameLayout bubbleUser, View ivBack, ImageView ivBackground, RecyclerView rvBubbles,
 * TabLayout tabLayout, TextView tvRole, TextView tvUser, ViewPager2 viewPager under a LinearLayout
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.prirazo.john.ui.chat.widget.BubbleFrameLayout;

import com.soleman.boylove.R;

/**
 * Binds nine children of activity_background; the constructor is private, so bind is the only path
 * to an instance and each field is non-null.
 */
public final class ActivityBackgroundBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * bubbleRole and bubbleUser share the BubbleFrameLayout type but come from separate ids, so each
   * one must exist in the layout on its own.
   */
  @NonNull
  public final BubbleFrameLayout bubbleRole;

  @NonNull
  public final BubbleFrameLayout bubbleUser;

  @NonNull
  public final View ivBack;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final RecyclerView rvBubbles;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityBackgroundBinding(@NonNull LinearLayout rootView,
      @NonNull BubbleFrameLayout bubbleRole, @NonNull BubbleFrameLayout bubbleUser,
      @NonNull View ivBack, @NonNull ImageView ivBackground, @NonNull RecyclerView rvBubbles,
      @NonNull TabLayout tabLayout, @NonNull TextView tvRole, @NonNull TextView tvUser,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bubbleRole = bubbleRole;
    this.bubbleUser = bubbleUser;
    this.ivBack = ivBack;
    this.ivBackground = ivBackground;
    this.rvBubbles = rvBubbles;
    this.tabLayout = tabLayout;
    this.tvRole = tvRole;
    this.tvUser = tvUser;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root LinearLayout handed to bind, the same object as the rootView field.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach; the root then gets no layout params from
   * a parent until some caller adds it to one.
   */
  @NonNull
  public static ActivityBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false even when the caller asks for attaching. The root is
    // added below with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackgroundBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    missingId: {
      // findChildViewById is generic, so the declared type of each local sets the cast. A view
      // under bubbleRole's id that is not a BubbleFrameLayout throws ClassCastException rather
      // than taking the missing-view path.
      id = R.id.bubbleRole;
      BubbleFrameLayout bubbleRole = ViewBindings.findChildViewById(rootView, id);
      if (bubbleRole == null) {
        break missingId;
      }

      id = R.id.bubbleUser;
      BubbleFrameLayout bubbleUser = ViewBindings.findChildViewById(rootView, id);
      if (bubbleUser == null) {
        break missingId;
      }

      id = R.id.ivBack;
      View ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.rvBubbles;
      RecyclerView rvBubbles = ViewBindings.findChildViewById(rootView, id);
      if (rvBubbles == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvRole;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tvUser;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // viewPager is checked last, so it is reported only when all eight earlier children were
      // found.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all nine lookups succeed, so a wrong
      // root type is seen only when no child is missing.
      return new ActivityBackgroundBinding((LinearLayout) rootView, bubbleRole, bubbleUser, ivBack,
          ivBackground, rvBubbles, tabLayout, tvRole, tvUser, viewPager);
    }
    // Example: if bubbleUser is missing, id holds R.id.bubbleUser at the break. The exception
    // message names that resource, and no later child is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
