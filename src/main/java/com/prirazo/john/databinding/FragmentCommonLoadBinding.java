/*
 * Gives typed access to the fragment_common_load layout: View b, FixedRecyclerView e,
 * SwipeRefreshLayout f, ContentViewStateLayout g under a LinearLayout root. Screens reach some
 * views under more than one name (list = e, recyclerView = e, rv = e, state = g, stateLayout = g,
 * refreshLayout = f, swipeRefresh = f, swipelayout = f, adLayout = b), so those names are bound to
 * the same view. bind checks the children in order and throws on the first one that is missing.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirazo.john.base.util.ContentViewStateLayout;
import com.prirazo.john.base.widget.FixedRecyclerView;

import com.soleman.boylove.R;

public final class FragmentCommonLoadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View b;

  @NonNull
  public final FixedRecyclerView e;

  @NonNull
  public final SwipeRefreshLayout f;

  @NonNull
  public final ContentViewStateLayout g;

  @NonNull
  public final FixedRecyclerView list;

  @NonNull
  public final FixedRecyclerView recyclerView;

  @NonNull
  public final FixedRecyclerView rv;

  @NonNull
  public final ContentViewStateLayout state;

  @NonNull
  public final ContentViewStateLayout stateLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final SwipeRefreshLayout swipelayout;

  @NonNull
  public final View adLayout;

  private FragmentCommonLoadBinding(@NonNull LinearLayout rootView, @NonNull View b,
      @NonNull FixedRecyclerView e, @NonNull SwipeRefreshLayout f,
      @NonNull ContentViewStateLayout g, @NonNull FixedRecyclerView list,
      @NonNull FixedRecyclerView recyclerView, @NonNull FixedRecyclerView rv,
      @NonNull ContentViewStateLayout state, @NonNull ContentViewStateLayout stateLayout,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull SwipeRefreshLayout swipelayout, @NonNull View adLayout) {
    this.rootView = rootView;
    this.b = b;
    this.e = e;
    this.f = f;
    this.g = g;
    this.list = list;
    this.recyclerView = recyclerView;
    this.rv = rv;
    this.state = state;
    this.stateLayout = stateLayout;
    this.refreshLayout = refreshLayout;
    this.swipeRefresh = swipeRefresh;
    this.swipelayout = swipelayout;
    this.adLayout = adLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_common_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonLoadBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.b;
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.e;
      FixedRecyclerView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      SwipeRefreshLayout f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.g;
      ContentViewStateLayout g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      return new FragmentCommonLoadBinding((LinearLayout) rootView, b, e, f, g, e, e, e, g, g, f, f,
          f, b);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
