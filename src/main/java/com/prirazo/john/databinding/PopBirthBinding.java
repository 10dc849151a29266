/*
 * Binds the pop_birth layout, a FrameLayout root holding TextPicker views for day and month and a
 * NumPicker for year. bind looks them up by the ids picker_day, picker_month and picker_year, in
 * that order, and fails on the first one absent. Callers therefore get either all three pickers or
 * an exception naming the missing id.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirazo.john.base.widget.picker2.NumPicker;
import com.prirazo.john.base.widget.picker2.TextPicker;
import com.soleman.boylove.R;

public final class PopBirthBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextPicker dayPicker;

  @NonNull
  public final TextPicker monthPicker;

  @NonNull
  public final NumPicker yearPicker;

  public PopBirthBinding(@NonNull FrameLayout rootView, @NonNull TextPicker dayPicker,
      @NonNull TextPicker monthPicker, @NonNull NumPicker yearPicker) {
    this.rootView = rootView;
    this.dayPicker = dayPicker;
    this.monthPicker = monthPicker;
    this.yearPicker = yearPicker;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBirthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBirthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so bind receives the layout root itself;
    // attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.pop_birth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBirthBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Field names differ from ids: dayPicker comes from picker_day, monthPicker from picker_month
    // and yearPicker from picker_year. If only picker_year is missing, both earlier lookups pass
    // and the message names picker_year.
    missingId: {
      id = R.id.picker_day;
      TextPicker dayPicker = ViewBindings.findChildViewById(rootView, id);
      if (dayPicker == null) {
        break missingId;
      }

      id = R.id.picker_month;
      TextPicker monthPicker = ViewBindings.findChildViewById(rootView, id);
      if (monthPicker == null) {
        break missingId;
      }

      id = R.id.picker_year;
      NumPicker yearPicker = ViewBindings.findChildViewById(rootView, id);
      if (yearPicker == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a FrameLayout passes every lookup and then
      // throws ClassCastException.
      return new PopBirthBinding((FrameLayout) rootView, dayPicker, monthPicker, yearPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
