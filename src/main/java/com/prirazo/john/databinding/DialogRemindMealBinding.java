/*
 * Gives typed access to the dialog_remind_meal layout: View close, ShapeTextView eveningAm,
 * ShapeTextView eveningPm, ShapeTextView eveningTime, ShapeTextView morningAm, ShapeTextView
 * morningPm, ShapeTextView morningTime, ShapeTextView noonAm, ShapeTextView noonPm, ShapeTextView
 * noonTime, View save under a LinearLayout root. bind checks the children in order and throws on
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

import com.bravonor.shape.widget.ShapeTextView;

import com.soleman.boylove.R;

/**
 * bind is the only way to get an instance; the nine ShapeTextView fields and the two plain views
 * are each set once from one lookup pass.
 */
public final class DialogRemindMealBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View close;

  @NonNull
  public final ShapeTextView eveningAm;

  @NonNull
  public final ShapeTextView eveningPm;

  @NonNull
  public final ShapeTextView eveningTime;

  @NonNull
  public final ShapeTextView morningAm;

  @NonNull
  public final ShapeTextView morningPm;

  @NonNull
  public final ShapeTextView morningTime;

  @NonNull
  public final ShapeTextView noonAm;

  @NonNull
  public final ShapeTextView noonPm;

  @NonNull
  public final ShapeTextView noonTime;

  @NonNull
  public final View save;

  /**
   * Nine parameters share the ShapeTextView type, so a swapped pair still compiles; the order must
   * match the call at the end of bind.
   */
  private DialogRemindMealBinding(@NonNull LinearLayout rootView, @NonNull View close,
      @NonNull ShapeTextView eveningAm, @NonNull ShapeTextView eveningPm,
      @NonNull ShapeTextView eveningTime, @NonNull ShapeTextView morningAm,
      @NonNull ShapeTextView morningPm, @NonNull ShapeTextView morningTime,
      @NonNull ShapeTextView noonAm, @NonNull ShapeTextView noonPm, @NonNull ShapeTextView noonTime,
      @NonNull View save) {
    this.rootView = rootView;
    this.close = close;
    this.eveningAm = eveningAm;
    this.eveningPm = eveningPm;
    this.eveningTime = eveningTime;
    this.morningAm = morningAm;
    this.morningPm = morningPm;
    this.morningTime = morningTime;
    this.noonAm = noonAm;
    this.noonPm = noonPm;
    this.noonTime = noonTime;
    this.save = save;
  }

  /**
   * Returns rootView typed as LinearLayout, so no cast is needed to use it as one.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false, giving an unattached root.
   */
  @NonNull
  public static DialogRemindMealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemindMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; a true attachToParent adds the root through addView, which needs
    // a non-null parent, and a non-null parent with false still shapes the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.dialog_remind_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemindMealBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.close;
      // Lookups search only below rootView; a null result breaks out of the block with id still
      // naming the view just sought.
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.eveningAm;
      // Because the result type is inferred from the variable, a view with this id of another
      // class throws ClassCastException here instead of the missing-view exception.
      ShapeTextView eveningAm = ViewBindings.findChildViewById(rootView, id);
      if (eveningAm == null) {
        break missingId;
      }

      id = R.id.eveningPm;
      ShapeTextView eveningPm = ViewBindings.findChildViewById(rootView, id);
      if (eveningPm == null) {
        break missingId;
      }

      id = R.id.eveningTime;
      ShapeTextView eveningTime = ViewBindings.findChildViewById(rootView, id);
      if (eveningTime == null) {
        break missingId;
      }

      // Lookups follow field order (evening, morning, then noon), not time-of-day order, and this
      // decides which id is reported when several are missing.
      id = R.id.morningAm;
      ShapeTextView morningAm = ViewBindings.findChildViewById(rootView, id);
      if (morningAm == null) {
        break missingId;
      }

      id = R.id.morningPm;
      ShapeTextView morningPm = ViewBindings.findChildViewById(rootView, id);
      if (morningPm == null) {
        break missingId;
      }

      id = R.id.morningTime;
      ShapeTextView morningTime = ViewBindings.findChildViewById(rootView, id);
      if (morningTime == null) {
        break missingId;
      }

      id = R.id.noonAm;
      ShapeTextView noonAm = ViewBindings.findChildViewById(rootView, id);
      if (noonAm == null) {
        break missingId;
      }

      id = R.id.noonPm;
      ShapeTextView noonPm = ViewBindings.findChildViewById(rootView, id);
      if (noonPm == null) {
        break missingId;
      }

      id = R.id.noonTime;
      ShapeTextView noonTime = ViewBindings.findChildViewById(rootView, id);
      if (noonTime == null) {
        break missingId;
      }

      // save is sought last, so a failure here means the ten earlier views all exist.
      id = R.id.save;
      View save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // Built only after all eleven lookups pass; the cast to LinearLayout is the last thing that
      // can fail.
      return new DialogRemindMealBinding((LinearLayout) rootView, close, eveningAm, eveningPm,
          eveningTime, morningAm, morningPm, morningTime, noonAm, noonPm, noonTime, save);
    }
    // Example: with close and all three evening views found but morningAm absent, the fifth lookup
    // breaks with id = R.id.morningAm, the message names morningAm, and the six later views are
    // never sought.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
