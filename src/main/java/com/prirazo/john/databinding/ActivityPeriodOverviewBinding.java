/*
 * Gives typed access to the activity_period_overview layout: View back, View cycMore, RecyclerView
 * cycRecycler, View durMore, RecyclerView durRecycler, View topBar under a LinearLayout root. bind
 * checks the children in order and throws on the first one that is missing.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soleman.boylove.R;

/**
 * Only bind creates an instance, the constructor being private; the six child fields are final and
 * each is set from its own lookup under the root.
 */
public final class ActivityPeriodOverviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View back;

  @NonNull
  public final View cycMore;

  @NonNull
  public final RecyclerView cycRecycler;

  @NonNull
  public final View durMore;

  @NonNull
  public final RecyclerView durRecycler;

  @NonNull
  public final View topBar;

  /**
   * Stores the six checked views plus the root; nothing here validates them, so it relies on bind
   * having rejected nulls.
   */
  private ActivityPeriodOverviewBinding(@NonNull LinearLayout rootView, @NonNull View back,
      @NonNull View cycMore, @NonNull RecyclerView cycRecycler, @NonNull View durMore,
      @NonNull RecyclerView durRecycler, @NonNull View topBar) {
    this.rootView = rootView;
    this.back = back;
    this.cycMore = cycMore;
    this.cycRecycler = cycRecycler;
    this.durMore = durMore;
    this.durRecycler = durRecycler;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeriodOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeriodOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the layout root; the parent only supplies
    // layout params for it.
    View root = inflater.inflate(R.layout.activity_period_overview, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null or a
      // NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeriodOverviewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.back;
      View back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cycMore;
      View cycMore = ViewBindings.findChildViewById(rootView, id);
      if (cycMore == null) {
        break missingId;
      }

      id = R.id.cycRecycler;
      // The result is cast to RecyclerView on assignment, so a different view type under
      // cycRecycler throws ClassCastException instead of the missing-id message.
      RecyclerView cycRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cycRecycler == null) {
        break missingId;
      }

      id = R.id.durMore;
      View durMore = ViewBindings.findChildViewById(rootView, id);
      if (durMore == null) {
        break missingId;
      }

      id = R.id.durRecycler;
      // Same cast rule as cycRecycler; because it is checked after durMore, a layout missing both
      // durMore and durRecycler reports durMore.
      RecyclerView durRecycler = ViewBindings.findChildViewById(rootView, id);
      if (durRecycler == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all six
      // lookups have passed.
      return new ActivityPeriodOverviewBinding((LinearLayout) rootView, back, cycMore, cycRecycler,
          durMore, durRecycler, topBar);
    }
    // Reached only through a break; getResourceName also throws Resources.NotFoundException if the
    // id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
