/*
 * Gives typed access to the dialog_period_duration layout: View btnCancel, View btnConfirm,
 * NumPicker dayPicker under a LinearLayout root. bind checks the children in order and throws on
 * the first one that is missing.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirazo.john.base.widget.picker2.NumPicker;

import com.soleman.boylove.R;

/**
 * The private constructor makes bind the only way to get an instance; it holds the cancel, confirm
 * and picker views found at that time.
 */
public final class DialogPeriodDurationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View btnCancel;

  @NonNull
  public final View btnConfirm;

  @NonNull
  public final NumPicker dayPicker;

  /**
   * Stores views that bind has already checked, without lookups of its own.
   */
  private DialogPeriodDurationBinding(@NonNull LinearLayout rootView, @NonNull View btnCancel,
      @NonNull View btnConfirm, @NonNull NumPicker dayPicker) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.dayPicker = dayPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment.
   */
  @NonNull
  public static DialogPeriodDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPeriodDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the addView below is the only attaching step, so a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_period_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPeriodDurationBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.btnCancel;
      View btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      View btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.dayPicker;
      // The result type is inferred from the variable, so a view with this id that is not a
      // NumPicker fails with ClassCastException, not the missing-ID message.
      NumPicker dayPicker = ViewBindings.findChildViewById(rootView, id);
      if (dayPicker == null) {
        break missingId;
      }

      return new DialogPeriodDurationBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          dayPicker);
    }
    // For example, with btnCancel present and btnConfirm absent, the second break fires while id
    // is R.id.btnConfirm, so the exception names btnConfirm and dayPicker is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
