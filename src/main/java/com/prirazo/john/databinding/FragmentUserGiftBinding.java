/*
 * Gives typed access to the fragment_user_gift layout: View btnGift, RecyclerView recyclerView,
 * SwipeRefreshLayout refreshLayout, ContentViewStateLayout stateLayout under a LinearLayout root.
 * bind checks the children in order and throws on the first one that is missing.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirazo.john.base.util.ContentViewStateLayout;

import com.soleman.boylove.R;

/**
 * Only bind builds it, so whenever an instance exists all four children, including the
 * SwipeRefreshLayout and ContentViewStateLayout, were found below the root.
 */
public final class FragmentUserGiftBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View btnGift;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ContentViewStateLayout stateLayout;

  /**
   * Stores the views exactly as bind found them; no lookup or check happens here.
   */
  private FragmentUserGiftBinding(@NonNull LinearLayout rootView, @NonNull View btnGift,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ContentViewStateLayout stateLayout) {
    this.rootView = rootView;
    this.btnGift = btnGift;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root element's layout_ attributes yield no layout params and the
    // result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only provides layout params. addView handles
    // attaching and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_user_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserGiftBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.btnGift;
      // btnGift is typed as plain View, so any view with this id is accepted; only its absence
      // breaks.
      View btnGift = ViewBindings.findChildViewById(rootView, id);
      if (btnGift == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // A view with this id that is not a SwipeRefreshLayout throws ClassCastException at this
      // assignment, not the missing-view exception.
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      ContentViewStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // Reached only after all four lookups return views; the root cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new FragmentUserGiftBinding((LinearLayout) rootView, btnGift, recyclerView,
          refreshLayout, stateLayout);
    }
    // Only a break arrives here. For example, with recyclerView and stateLayout both missing, id
    // stops at recyclerView and the message ends in id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
