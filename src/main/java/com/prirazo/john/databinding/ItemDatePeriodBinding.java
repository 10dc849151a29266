/*
 * Gives typed access to the item_date_period layout: ShapeTextView tvDate, TextView tvToday under a
 * ShapeConstraintLayout root. Screens reach some views under more than one name (dayText = tvDate,
 * labelText = tvToday), so those names are bound to the same view. bind checks the children in
 * order and throws on the first one that is missing.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravonor.shape.widget.ShapeConstraintLayout;
import com.bravonor.shape.widget.ShapeTextView;

import com.soleman.boylove.R;

public final class ItemDatePeriodBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeTextView tvDate;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final ShapeTextView dayText;

  @NonNull
  public final TextView labelText;

  private ItemDatePeriodBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView tvDate, @NonNull TextView tvToday, @NonNull ShapeTextView dayText,
      @NonNull TextView labelText) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvToday = tvToday;
    this.dayText = dayText;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDatePeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDatePeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_date_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDatePeriodBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.tvDate;
      ShapeTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvToday;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      return new ItemDatePeriodBinding((ShapeConstraintLayout) rootView, tvDate, tvToday, tvDate,
          tvToday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
