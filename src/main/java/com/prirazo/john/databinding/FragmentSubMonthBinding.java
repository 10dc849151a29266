/*
 * Gives typed access to the fragment_sub_month layout: RecyclerView recyclerView, NestedScrollView
 * scrollView, TextView tvBody, TextView tvLockState under a LinearLayout root. bind checks the
 * children in order and throws on the first one that is missing.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soleman.boylove.R;

/**
 * Instances come only from bind, so all four children and the LinearLayout root are present and
 * fixed for the life of the binding.
 */
public final class FragmentSubMonthBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvLockState;

  /**
   * Does no checking; it just stores what bind found, in the same order as the lookups.
   */
  private FragmentSubMonthBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvBody, @NonNull TextView tvLockState) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.tvBody = tvBody;
    this.tvLockState = tvLockState;
  }

  /**
   * The LinearLayout return type narrows ViewBinding's View, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are built from the root element's layout_ attributes,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, so the inflater never attaches. addView below does it, and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sub_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubMonthBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Assigned as NestedScrollView, so a view with id scrollView of another class throws
      // ClassCastException here rather than taking the missing-view path.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvBody;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvLockState;
      TextView tvLockState = ViewBindings.findChildViewById(rootView, id);
      if (tvLockState == null) {
        break missingId;
      }

      // Reached only when all four lookups return views; the root cast fails with
      // ClassCastException if bind was handed a non-LinearLayout.
      return new FragmentSubMonthBinding((LinearLayout) rootView, recyclerView, scrollView, tvBody,
          tvLockState);
    }
    // If tvBody and tvLockState are both absent, the lookups stop at tvBody, so the message ends
    // in id/tvBody.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
