/*
 * Gives typed access to the fragment_ci_task layout: RecyclerView recyclerView, SwipeRefreshLayout
 * refreshLayout, ContentViewStateLayout stateLayout under a LinearLayout root. bind checks the
 * children in order and throws on the first one that is missing.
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
 * Only bind can create instances, so recyclerView, refreshLayout and stateLayout are all non-null
 * views of one fragment_ci_task tree once a binding exists.
 */
public final class FragmentCiTaskBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ContentViewStateLayout stateLayout;

  /**
   * Stores the four references without checks; bind tests each view for null before calling.
   */
  private FragmentCiTaskBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ContentViewStateLayout stateLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout and returns rootView unchanged.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCiTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCiTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in every case, so the inflated root, and not the parent, goes to bind; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_ci_task, parent, false);
    // Passing attachToParent as true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCiTaskBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // Each assignment casts the generic lookup result to the declared type, so a view with this
      // id of the wrong class throws ClassCastException rather than being reported as missing.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      ContentViewStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if bind receives a root that is not a LinearLayout, even after
      // all three lookups succeed.
      return new FragmentCiTaskBinding((LinearLayout) rootView, recyclerView, refreshLayout,
          stateLayout);
    }
    // Example: if recyclerView exists but refreshLayout does not, the message names refreshLayout,
    // and stateLayout is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
