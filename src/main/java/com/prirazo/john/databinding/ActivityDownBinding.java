/*
 * Gives typed access to the views of the activity_down layout, rooted at a LinearLayout: inflate
 * builds the tree and passes its root to bind, bind finds back, recyclerView, srl_refresh,
 * stateLayout and titleBar by ID, and the constructor keeps them in final fields. A missing ID
 * makes bind throw, so a returned binding always holds all five views.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirazo.john.base.util.ContentStateUtil;
import com.soleman.boylove.R;

public final class ActivityDownBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  /**
   * Typed as ContentStateUtil, so the view with ID stateLayout must be an instance of that class
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final ContentStateUtil stateLayout;

  @NonNull
  public final LinearLayout titleBar;

  public ActivityDownBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout srlRefresh,
      @NonNull ContentStateUtil stateLayout, @NonNull LinearLayout titleBar) {
    this.rootView = rootView;
    this.back = back;
    this.recyclerView = recyclerView;
    this.srlRefresh = srlRefresh;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only provides layout params, and addView attaches when
    // asked, which requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.activity_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and record their ID first, so the exception below names the first
    // absent view, for instance srl_refresh when back and recyclerView exist but it does not.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      ContentStateUtil stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Requires the view passed to bind to be a LinearLayout; the cast throws ClassCastException
      // otherwise.
      return new ActivityDownBinding((LinearLayout) rootView, back, recyclerView, srlRefresh,
          stateLayout, titleBar);
    }
    // Reports the failing ID by its resource name instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
