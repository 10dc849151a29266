/*
 * Gives typed access to the dialog_card_pro layout: View btnSubscribe, View ivClose, View
 * monthlyMark, View monthlyPlan, ShapeTextView tvDes, TextView tvSinglePrice, TextView
 * tvWeeklyPrice, View weeklyMark, View weeklyPlan under a LinearLayout root. bind checks the
 * children in order and throws on the first one that is missing.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravonor.shape.widget.ShapeTextView;

import com.soleman.boylove.R;

/**
 * The binding is built through inflate, then bind, then the private constructor that only bind
 * calls, so all nine fields are non-null children of a single LinearLayout root. Lookups go in
 * alphabetical id order, from btnSubscribe to weeklyPlan, so when several are missing the error
 * names the alphabetically first. Only tvDes, tvSinglePrice and tvWeeklyPrice are fetched as text
 * widgets; the other six are plain View, so any widget class satisfies those.
 */
public final class DialogCardProBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View btnSubscribe;

  @NonNull
  public final View ivClose;

  @NonNull
  public final View monthlyMark;

  @NonNull
  public final View monthlyPlan;

  @NonNull
  public final ShapeTextView tvDes;

  @NonNull
  public final TextView tvSinglePrice;

  @NonNull
  public final TextView tvWeeklyPrice;

  @NonNull
  public final View weeklyMark;

  @NonNull
  public final View weeklyPlan;

  /**
   * Private; bind has already checked every argument for null before calling it.
   */
  private DialogCardProBinding(@NonNull LinearLayout rootView, @NonNull View btnSubscribe,
      @NonNull View ivClose, @NonNull View monthlyMark, @NonNull View monthlyPlan,
      @NonNull ShapeTextView tvDes, @NonNull TextView tvSinglePrice,
      @NonNull TextView tvWeeklyPrice, @NonNull View weeklyMark, @NonNull View weeklyPlan) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.ivClose = ivClose;
    this.monthlyMark = monthlyMark;
    this.monthlyPlan = monthlyPlan;
    this.tvDes = tvDes;
    this.tvSinglePrice = tvSinglePrice;
    this.tvWeeklyPrice = tvWeeklyPrice;
    this.weeklyMark = weeklyMark;
    this.weeklyPlan = weeklyPlan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout, matching the cast in bind.
    return rootView;
  }

  @NonNull
  public static DialogCardProBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params derived from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCardProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout root rather than parent, which
    // is what bind must receive.
    View root = inflater.inflate(R.layout.dialog_card_pro, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCardProBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.btnSubscribe;
      View btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.ivClose;
      View ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.monthlyMark;
      View monthlyMark = ViewBindings.findChildViewById(rootView, id);
      if (monthlyMark == null) {
        break missingId;
      }

      id = R.id.monthlyPlan;
      View monthlyPlan = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPlan == null) {
        break missingId;
      }

      id = R.id.tvDes;
      // The declared local type fixes the generic result, so a view of another class under tvDes
      // throws ClassCastException here instead of the missing-view error.
      ShapeTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvSinglePrice;
      TextView tvSinglePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSinglePrice == null) {
        break missingId;
      }

      id = R.id.tvWeeklyPrice;
      TextView tvWeeklyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyPrice == null) {
        break missingId;
      }

      id = R.id.weeklyMark;
      View weeklyMark = ViewBindings.findChildViewById(rootView, id);
      if (weeklyMark == null) {
        break missingId;
      }

      id = R.id.weeklyPlan;
      View weeklyPlan = ViewBindings.findChildViewById(rootView, id);
      if (weeklyPlan == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the LinearLayout cast of the root
      // comes after them.
      return new DialogCardProBinding((LinearLayout) rootView, btnSubscribe, ivClose, monthlyMark,
          monthlyPlan, tvDes, tvSinglePrice, tvWeeklyPrice, weeklyMark, weeklyPlan);
    }
    // Example: with btnSubscribe through monthlyPlan found and tvDes absent, id holds R.id.tvDes
    // and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
