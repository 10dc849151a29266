/*
 * Gives typed access to the views of the activity_daily_reminder layout, whose root is a
 * ConstraintLayout. Callers get an instance through inflate, which inflates the layout and passes
 * its root to bind, or by calling bind on a tree they already hold. bind locates each required
 * child by ID and hands the found views to the constructor, which keeps them in final fields. If
 * any required ID is absent, bind throws instead of returning, so a caller never sees a partly
 * filled binding.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravonor.shape.widget.ShapeConstraintLayout;
import com.bravonor.shape.widget.ShapeFrameLayout;
import com.bravonor.shape.widget.ShapeTextView;
import com.soleman.boylove.R;

public final class ActivityDailyReminderBinding implements ViewBinding {
  /**
   * Held as ConstraintLayout rather than View; getRoot widens it back to View for the ViewBinding
   * contract.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView drinkReminder;

  @NonNull
  public final ShapeFrameLayout flDrinkCount;

  @NonNull
  public final ImageFilterView ivCpAvatar;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ShapeConstraintLayout llDrink;

  @NonNull
  public final ShapeConstraintLayout llMeal;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ImageView switchBirthday;

  @NonNull
  public final ImageView switchDrink;

  @NonNull
  public final ImageView switchMeal;

  @NonNull
  public final ImageView switchSleep;

  @NonNull
  public final ShapeTextView tvBreakfastTime;

  @NonNull
  public final ShapeTextView tvCpName;

  @NonNull
  public final ShapeTextView tvDinnerTime;

  @NonNull
  public final ShapeTextView tvLaunchTime;

  @NonNull
  public final ShapeTextView tvTargetCount;

  /**
   * Arguments are positional and several neighbours share a type, for example the five
   * ShapeTextView parameters from tvBreakfastTime to tvTargetCount, so reordering parameters
   * without reordering the call in bind still compiles but puts the wrong views in the fields.
   */
  public ActivityDailyReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView drinkReminder, @NonNull ShapeFrameLayout flDrinkCount,
      @NonNull ImageFilterView ivCpAvatar, @NonNull ImageView ivReturn,
      @NonNull ShapeConstraintLayout llDrink, @NonNull ShapeConstraintLayout llMeal,
      @NonNull LinearLayout llTop, @NonNull ImageView switchBirthday,
      @NonNull ImageView switchDrink, @NonNull ImageView switchMeal, @NonNull ImageView switchSleep,
      @NonNull ShapeTextView tvBreakfastTime, @NonNull ShapeTextView tvCpName,
      @NonNull ShapeTextView tvDinnerTime, @NonNull ShapeTextView tvLaunchTime,
      @NonNull ShapeTextView tvTargetCount) {
    this.rootView = rootView;
    this.drinkReminder = drinkReminder;
    this.flDrinkCount = flDrinkCount;
    this.ivCpAvatar = ivCpAvatar;
    this.ivReturn = ivReturn;
    this.llDrink = llDrink;
    this.llMeal = llMeal;
    this.llTop = llTop;
    this.switchBirthday = switchBirthday;
    this.switchDrink = switchDrink;
    this.switchMeal = switchMeal;
    this.switchSleep = switchSleep;
    this.tvBreakfastTime = tvBreakfastTime;
    this.tvCpName = tvCpName;
    this.tvDinnerTime = tvDinnerTime;
    this.tvLaunchTime = tvLaunchTime;
    this.tvTargetCount = tvTargetCount;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the root view that bind received, which after inflate is the layout's top-level
    // view.
    return rootView;
  }

  @NonNull
  public static ActivityDailyReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is inflated without container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so parent only informs layout params; addView below
    // attaches on request, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_daily_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyReminderBinding bind(@NonNull View rootView) {
    int id;
    // All 29 lookups run in a fixed order, and each writes its ID to id first, so a break leaves
    // id naming the first absent view; an earlier missing ID hides any later ones from the
    // message.
    missingId: {
      id = R.id.drink_reminder;
      ShapeTextView drinkReminder = ViewBindings.findChildViewById(rootView, id);
      if (drinkReminder == null) {
        break missingId;
      }

      // Required like every other ID in this chain: removing this view from the layout makes bind
      // throw.
      id = R.id.fl_drink;
      ShapeConstraintLayout flDrink = ViewBindings.findChildViewById(rootView, id);
      if (flDrink == null) {
        break missingId;
      }

      id = R.id.fl_drink_count;
      ShapeFrameLayout flDrinkCount = ViewBindings.findChildViewById(rootView, id);
      if (flDrinkCount == null) {
        break missingId;
      }

      id = R.id.fl_meal;
      ShapeConstraintLayout flMeal = ViewBindings.findChildViewById(rootView, id);
      if (flMeal == null) {
        break missingId;
      }

      id = R.id.iv_breakfast;
      ImageView ivBreakfast = ViewBindings.findChildViewById(rootView, id);
      if (ivBreakfast == null) {
        break missingId;
      }

      id = R.id.iv_cp_avatar;
      // The found view is cast to the declared variable type, so iv_cp_avatar must be an
      // ImageFilterView, not a plain ImageView.
      ImageFilterView ivCpAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCpAvatar == null) {
        break missingId;
      }

      id = R.id.iv_dinner;
      ImageView ivDinner = ViewBindings.findChildViewById(rootView, id);
      if (ivDinner == null) {
        break missingId;
      }

      id = R.id.iv_launch;
      ImageView ivLaunch = ViewBindings.findChildViewById(rootView, id);
      if (ivLaunch == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      // The same cast rule means the view with ID ll_bg must be an ImageView; changing its class
      // in the layout makes this assignment throw ClassCastException rather than the missing-ID
      // exception.
      ImageView llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.ll_birthday;
      ShapeConstraintLayout llBirthday = ViewBindings.findChildViewById(rootView, id);
      if (llBirthday == null) {
        break missingId;
      }

      id = R.id.ll_cp;
      LinearLayout llCp = ViewBindings.findChildViewById(rootView, id);
      if (llCp == null) {
        break missingId;
      }

      id = R.id.ll_drink;
      ShapeConstraintLayout llDrink = ViewBindings.findChildViewById(rootView, id);
      if (llDrink == null) {
        break missingId;
      }

      id = R.id.ll_meal;
      ShapeConstraintLayout llMeal = ViewBindings.findChildViewById(rootView, id);
      if (llMeal == null) {
        break missingId;
      }

      id = R.id.ll_sleep;
      ShapeConstraintLayout llSleep = ViewBindings.findChildViewById(rootView, id);
      if (llSleep == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.switch_birthday;
      ImageView switchBirthday = ViewBindings.findChildViewById(rootView, id);
      if (switchBirthday == null) {
        break missingId;
      }

      id = R.id.switch_drink;
      ImageView switchDrink = ViewBindings.findChildViewById(rootView, id);
      if (switchDrink == null) {
        break missingId;
      }

      id = R.id.switch_meal;
      ImageView switchMeal = ViewBindings.findChildViewById(rootView, id);
      if (switchMeal == null) {
        break missingId;
      }

      id = R.id.switch_sleep;
      ImageView switchSleep = ViewBindings.findChildViewById(rootView, id);
      if (switchSleep == null) {
        break missingId;
      }

      id = R.id.tv_breakfast_time;
      ShapeTextView tvBreakfastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBreakfastTime == null) {
        break missingId;
      }

      id = R.id.tv_cp_name;
      ShapeTextView tvCpName = ViewBindings.findChildViewById(rootView, id);
      if (tvCpName == null) {
        break missingId;
      }

      id = R.id.tv_dinner_time;
      ShapeTextView tvDinnerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDinnerTime == null) {
        break missingId;
      }

      id = R.id.tv_launch_time;
      ShapeTextView tvLaunchTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLaunchTime == null) {
        break missingId;
      }

      id = R.id.tv_target_count;
      ShapeTextView tvTargetCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetCount == null) {
        break missingId;
      }

      // The four tv_title lookups close the chain; reaching the constructor call below means all
      // 29 IDs resolved to views of the declared types.
      id = R.id.tv_title_birthday;
      ShapeTextView tvTitleBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBirthday == null) {
        break missingId;
      }

      id = R.id.tv_title_drink;
      ShapeTextView tvTitleDrink = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDrink == null) {
        break missingId;
      }

      id = R.id.tv_title_meal;
      ShapeTextView tvTitleMeal = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMeal == null) {
        break missingId;
      }

      id = R.id.tv_title_sleep;
      ShapeTextView tvTitleSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSleep == null) {
        break missingId;
      }

      // Casting requires the view given to bind to be a ConstraintLayout; a different root class
      // throws ClassCastException here.
      return new ActivityDailyReminderBinding((ConstraintLayout) rootView, drinkReminder,
          flDrinkCount, ivCpAvatar, ivReturn, llDrink, llMeal, llTop, switchBirthday, switchDrink,
          switchMeal, switchSleep, tvBreakfastTime, tvCpName, tvDinnerTime, tvLaunchTime,
          tvTargetCount);
    }
    // Builds the message from the resource name of the failing ID, so for a layout lacking
    // tv_cp_name the exception names that entry rather than printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
