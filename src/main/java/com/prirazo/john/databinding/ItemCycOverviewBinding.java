/*
 * Binds the item_cyc_overview layout: a ConstraintLayout root with date and days ShapeTextViews, a
 * plain View holder and a ShapeView progress. inflate builds the tree and passes it to bind. bind
 * checks five ids in order and returns the binding, or throws naming the first one that is
 * missing.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravonor.shape.widget.ShapeTextView;
import com.bravonor.shape.widget.ShapeView;
import com.soleman.boylove.R;

public final class ItemCycOverviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView date;

  @NonNull
  public final ShapeTextView days;

  /**
   * Declared as a plain View, so a view of any type with id holder satisfies bind.
   */
  @NonNull
  public final View holder;

  /**
   * Assigned as a ShapeView in bind, so a view of another type with id progress would throw
   * ClassCastException there.
   */
  @NonNull
  public final ShapeView progress;

  public ItemCycOverviewBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeTextView date,
      @NonNull ShapeTextView days, @NonNull View holder, @NonNull ShapeView progress) {
    this.rootView = rootView;
    this.date = date;
    this.days = days;
    this.holder = holder;
    this.progress = progress;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCycOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCycOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cyc_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCycOverviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.date;
      ShapeTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.days;
      ShapeTextView days = ViewBindings.findChildViewById(rootView, id);
      if (days == null) {
        break missingId;
      }

      // The guide Guideline must be present, but it is only checked and is not passed to the
      // constructor.
      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.holder;
      View holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      id = R.id.progress;
      ShapeView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new ItemCycOverviewBinding((ConstraintLayout) rootView, date, days, holder, progress);
    }
    // Reached only through a break, when id still holds the id of the failed lookup. For example,
    // it holds R.id.holder if date, days and guide were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
