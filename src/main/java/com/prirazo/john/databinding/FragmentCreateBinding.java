/*
 * Gives typed access to the fragment_create layout: View btnCi, View btnCiTask, View btnCr, View
 * btnCrList, View scrollView, View headerView under a LinearLayout root. bind checks the children
 * in order and throws on the first one that is missing.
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

import com.soleman.boylove.R;

/**
 * Instances exist only through bind, so btnCi, btnCiTask, btnCr, btnCrList, scrollView and
 * headerView are all non-null and come from the same fragment_create tree.
 */
public final class FragmentCreateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View btnCi;

  @NonNull
  public final View btnCiTask;

  @NonNull
  public final View btnCr;

  @NonNull
  public final View btnCrList;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View scrollView;

  @NonNull
  public final View headerView;

  /**
   * Assigns without checks, because the null tests in bind run first.
   */
  private FragmentCreateBinding(@NonNull LinearLayout rootView, @NonNull View btnCi,
      @NonNull View btnCiTask, @NonNull View btnCr, @NonNull View btnCrList,
      @NonNull View scrollView, @NonNull View headerView) {
    this.rootView = rootView;
    this.btnCi = btnCi;
    this.btnCiTask = btnCiTask;
    this.btnCr = btnCr;
    this.btnCrList = btnCrList;
    this.scrollView = scrollView;
    this.headerView = headerView;
  }

  /**
   * Returns the same root object with the narrower LinearLayout type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent and no attaching, the layout params on the root tag are not resolved against a
   * parent.
   */
  @NonNull
  public static FragmentCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate never attaches here, so the result is the layout root; attaching is done below only
    // when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    // Lookups run in field order and stop at the first null, so a layout missing both btnCr and
    // headerView reports only btnCr.
    missingId: {
      id = R.id.btnCi;
      View btnCi = ViewBindings.findChildViewById(rootView, id);
      if (btnCi == null) {
        break missingId;
      }

      id = R.id.btnCiTask;
      View btnCiTask = ViewBindings.findChildViewById(rootView, id);
      if (btnCiTask == null) {
        break missingId;
      }

      id = R.id.btnCr;
      View btnCr = ViewBindings.findChildViewById(rootView, id);
      if (btnCr == null) {
        break missingId;
      }

      id = R.id.btnCrList;
      View btnCrList = ViewBindings.findChildViewById(rootView, id);
      if (btnCrList == null) {
        break missingId;
      }

      id = R.id.scrollView;
      View scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.headerView;
      // headerView is the last lookup, so a missing headerView is reported only after the five
      // other views have been found.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException after the
      // lookups succeed.
      return new FragmentCreateBinding((LinearLayout) rootView, btnCi, btnCiTask, btnCr, btnCrList,
          scrollView, headerView);
    }
    // Turns the int id into its resource name for the message; an id the resources do not know
    // makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
