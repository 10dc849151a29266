/*
 * Gives typed access to the activity_cr_list layout: View firstTab, View header, View ivBack, View
 * secondTab, View tabFirst, View tabSecond, View tabThird, View thirdTab, ViewPager2 viewPager
 * under a LinearLayout root. bind checks the children in order and throws on the first one that is
 * missing.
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

import com.soleman.boylove.R;

/**
 * Both inflate overloads end in bind, which looks up the nine required children under the root,
 * casts the root to LinearLayout and hands every found view to the private constructor. A binding
 * object therefore exists only when all nine were found. All fields are final and set once, so a
 * freshly inflated tree needs a new binding rather than a reused one. Callers either inflate a new
 * tree here or pass an already inflated root straight to bind.
 */
public final class ActivityCrListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View firstTab;

  @NonNull
  public final View header;

  @NonNull
  public final View ivBack;

  @NonNull
  public final View secondTab;

  @NonNull
  public final View tabFirst;

  @NonNull
  public final View tabSecond;

  @NonNull
  public final View tabThird;

  @NonNull
  public final View thirdTab;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so every instance comes from bind after each lookup succeeded, and no field ever
   * holds null.
   */
  private ActivityCrListBinding(@NonNull LinearLayout rootView, @NonNull View firstTab,
      @NonNull View header, @NonNull View ivBack, @NonNull View secondTab, @NonNull View tabFirst,
      @NonNull View tabSecond, @NonNull View tabThird, @NonNull View thirdTab,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.firstTab = firstTab;
    this.header = header;
    this.ivBack = ivBack;
    this.secondTab = secondTab;
    this.tabFirst = tabFirst;
    this.tabSecond = tabSecond;
    this.tabThird = tabThird;
    this.thirdTab = thirdTab;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same view that bind cast to LinearLayout, the top of the inflated tree rather than
   * any child.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityCrListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get layout parameters suited to that container, while false
    // stops the inflater from attaching it; with true the inflater returns the parent instead of
    // the root, and bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.activity_cr_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    // Leaving this block by break means a lookup failed, and id still holds the failing id. For
    // example, if firstTab and header are found but ivBack is not, id is R.id.ivBack at the break
    // and the message ends in id/ivBack.
    missingId: {
      id = R.id.firstTab;
      View firstTab = ViewBindings.findChildViewById(rootView, id);
      if (firstTab == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ivBack;
      View ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.secondTab;
      View secondTab = ViewBindings.findChildViewById(rootView, id);
      if (secondTab == null) {
        break missingId;
      }

      id = R.id.tabFirst;
      View tabFirst = ViewBindings.findChildViewById(rootView, id);
      if (tabFirst == null) {
        break missingId;
      }

      id = R.id.tabSecond;
      View tabSecond = ViewBindings.findChildViewById(rootView, id);
      if (tabSecond == null) {
        break missingId;
      }

      id = R.id.tabThird;
      View tabThird = ViewBindings.findChildViewById(rootView, id);
      if (tabThird == null) {
        break missingId;
      }

      id = R.id.thirdTab;
      View thirdTab = ViewBindings.findChildViewById(rootView, id);
      if (thirdTab == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // findChildViewById is generic, so assigning its result to ViewPager2 inserts a cast; a view
      // with this id of another class throws ClassCastException here instead of the missing-view
      // error.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root given to bind is not a LinearLayout, even
      // if all nine children were found.
      return new ActivityCrListBinding((LinearLayout) rootView, firstTab, header, ivBack, secondTab,
          tabFirst, tabSecond, tabThird, thirdTab, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
