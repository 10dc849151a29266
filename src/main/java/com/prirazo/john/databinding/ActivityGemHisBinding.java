/*
 * Gives typed access to the activity_gem_his layout: View closeView, View ivBack, RecyclerView
 * recyclerView, SwipeRefreshLayout refreshLayout, ContentViewStateLayout stateLayout, View topBar,
 * TextView tvDate, TextView tvCategory under a LinearLayout root. bind checks the children in order
 * and throws on the first one that is missing.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirazo.john.base.util.ContentViewStateLayout;

import com.soleman.boylove.R;

/**
 * Both inflate overloads end in bind, which looks up eight children in order, casts the root to
 * LinearLayout and passes them to the private constructor. Three of those children are container
 * types: a RecyclerView, a SwipeRefreshLayout and the app's own ContentViewStateLayout. How these
 * views nest is set by the layout file; the lookups only require each id to exist somewhere below
 * the root. A missing or wrongly typed child makes bind throw, so a caller never receives a
 * partial binding.
 */
public final class ActivityGemHisBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View closeView;

  @NonNull
  public final View ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ContentViewStateLayout stateLayout;

  @NonNull
  public final View topBar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvCategory;

  /**
   * Private, so each binding is built by bind after all eight lookups succeeded, and no field is
   * null.
   */
  private ActivityGemHisBinding(@NonNull LinearLayout rootView, @NonNull View closeView,
      @NonNull View ivBack, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ContentViewStateLayout stateLayout,
      @NonNull View topBar, @NonNull TextView tvDate, @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.topBar = topBar;
    this.tvDate = tvDate;
    this.tvCategory = tvCategory;
  }

  /**
   * Returns the LinearLayout that bind cast, the top of the inflated tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGemHisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGemHisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout parameters for that container, and false keeps the
    // inflater from attaching it, so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_gem_his, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGemHisBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    // A break here leaves id at the lookup that failed. For example, if closeView, ivBack and
    // recyclerView are found but refreshLayout is not, id is R.id.refreshLayout and the message
    // ends in id/refreshLayout.
    missingId: {
      id = R.id.closeView;
      View closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      View ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The generic lookup casts to SwipeRefreshLayout on assignment, so a view with this id of
      // another class throws ClassCastException instead of the missing-view error.
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      // Same cast rule for ContentViewStateLayout: the view with this id must be that class or a
      // subclass.
      ContentViewStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a LinearLayout, even after all
      // eight children were found.
      return new ActivityGemHisBinding((LinearLayout) rootView, closeView, ivBack, recyclerView,
          refreshLayout, stateLayout, topBar, tvDate, tvCategory);
    }
    // The resource name of the failing id becomes the end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
