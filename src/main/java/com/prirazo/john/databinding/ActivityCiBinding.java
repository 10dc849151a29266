/*
 * Wraps the views of the activity_ci layout so callers reach them through typed final fields
 * instead of repeated id lookups. Either inflate overload builds the layout and hands its root to
 * bind. bind resolves every required child id in a fixed order, then passes all the results to the
 * constructor in one step. Every field is assigned once and never changes, so a binding stays tied
 * to the single view tree it was built from. A missing child stops binding with an exception that
 * names the resource, rather than leaving any field null.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravonor.shape.widget.ShapeButton;
import com.bravonor.shape.widget.ShapeFrameLayout;
import com.bravonor.shape.widget.ShapeLinearLayout;
import com.bravonor.shape.widget.ShapeTextView;
import com.soleman.boylove.R;

public final class ActivityCiBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it is given to LinearLayout, so a layout whose
   * root is another type fails there with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final ShapeButton btnAI;

  @NonNull
  public final ShapeLinearLayout btnCreate;

  @NonNull
  public final ShapeButton clear;

  @NonNull
  public final ShapeButton count1;

  @NonNull
  public final ShapeButton count2;

  @NonNull
  public final ShapeButton count3;

  @NonNull
  public final ShapeButton count4;

  @NonNull
  public final EditText etAge;

  @NonNull
  public final EditText etHeight;

  @NonNull
  public final EditText etPure;

  @NonNull
  public final ShapeFrameLayout flFantasy;

  @NonNull
  public final ShapeFrameLayout flFemale;

  @NonNull
  public final ShapeFrameLayout flMale;

  @NonNull
  public final ShapeFrameLayout flReal;

  @NonNull
  public final ShapeFrameLayout flUn;

  @NonNull
  public final ShapeLinearLayout keywordL;

  @NonNull
  public final ShapeLinearLayout nsfwL;

  @NonNull
  public final ShapeButton offNsfw;

  @NonNull
  public final ShapeButton offText;

  @NonNull
  public final ShapeButton onNsfw;

  @NonNull
  public final ShapeButton onText;

  @NonNull
  public final ShapeTextView price;

  @NonNull
  public final ShapeLinearLayout pureInputL;

  @NonNull
  public final ShapeLinearLayout pureL;

  @NonNull
  public final RecyclerView rvKeyword;

  @NonNull
  public final RecyclerView rvModel;

  @NonNull
  public final RecyclerView rvStyle;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final ShapeTextView sizePure;

  @NonNull
  public final LinearLayout topL;

  @NonNull
  public final ShapeTextView tvFantasy;

  @NonNull
  public final ShapeTextView tvFemale;

  @NonNull
  public final ShapeTextView tvMale;

  @NonNull
  public final ShapeTextView tvReal;

  @NonNull
  public final ShapeTextView tvUn;

  public ActivityCiBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout bottom, @NonNull ShapeButton btnAI,
      @NonNull ShapeLinearLayout btnCreate, @NonNull ShapeButton clear, @NonNull ShapeButton count1,
      @NonNull ShapeButton count2, @NonNull ShapeButton count3, @NonNull ShapeButton count4,
      @NonNull EditText etAge, @NonNull EditText etHeight, @NonNull EditText etPure,
      @NonNull ShapeFrameLayout flFantasy, @NonNull ShapeFrameLayout flFemale,
      @NonNull ShapeFrameLayout flMale, @NonNull ShapeFrameLayout flReal,
      @NonNull ShapeFrameLayout flUn, @NonNull ShapeLinearLayout keywordL,
      @NonNull ShapeLinearLayout nsfwL, @NonNull ShapeButton offNsfw, @NonNull ShapeButton offText,
      @NonNull ShapeButton onNsfw, @NonNull ShapeButton onText, @NonNull ShapeTextView price,
      @NonNull ShapeLinearLayout pureInputL, @NonNull ShapeLinearLayout pureL,
      @NonNull RecyclerView rvKeyword, @NonNull RecyclerView rvModel, @NonNull RecyclerView rvStyle,
      @NonNull NestedScrollView scroll, @NonNull ShapeTextView sizePure, @NonNull LinearLayout topL,
      @NonNull ShapeTextView tvFantasy, @NonNull ShapeTextView tvFemale,
      @NonNull ShapeTextView tvMale, @NonNull ShapeTextView tvReal, @NonNull ShapeTextView tvUn) {
    this.rootView = rootView;
    this.back = back;
    this.bottom = bottom;
    this.btnAI = btnAI;
    this.btnCreate = btnCreate;
    this.clear = clear;
    this.count1 = count1;
    this.count2 = count2;
    this.count3 = count3;
    this.count4 = count4;
    this.etAge = etAge;
    this.etHeight = etHeight;
    this.etPure = etPure;
    this.flFantasy = flFantasy;
    this.flFemale = flFemale;
    this.flMale = flMale;
    this.flReal = flReal;
    this.flUn = flUn;
    this.keywordL = keywordL;
    this.nsfwL = nsfwL;
    this.offNsfw = offNsfw;
    this.offText = offText;
    this.onNsfw = onNsfw;
    this.onText = onText;
    this.price = price;
    this.pureInputL = pureInputL;
    this.pureL = pureL;
    this.rvKeyword = rvKeyword;
    this.rvModel = rvModel;
    this.rvStyle = rvStyle;
    this.scroll = scroll;
    this.sizePure = sizePure;
    this.topL = topL;
    this.tvFantasy = tvFantasy;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
    this.tvReal = tvReal;
    this.tvUn = tvUn;
  }

  /**
   * Returns the same LinearLayout passed in as rootView: the single view a host attaches to show
   * the whole layout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach. With a null parent the inflater cannot
   * build layout params for the root from its XML layout attributes, so those are left to whoever
   * later adds the view.
   */
  @NonNull
  public static ActivityCiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach forced to false so the parent only supplies layout params, then adds the
   * root itself when asked. This way the inflated root is always what gets bound, never the
   * parent. attachToParent set to true needs a non-null parent, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityCiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ci, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind then throws for a missing id, the view is
      // already inside the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child under rootView and builds the binding only if all are present;
   * the first missing id ends the search. ViewBindings.findChildViewById is generic, so each
   * result is cast to the type of the local it is assigned to. A view of another class under that
   * id throws ClassCastException.
   */
  @NonNull
  public static ActivityCiBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so after a break it still names the view that was
    // not found.
    int id;
    // Labeled block: every lookup failure breaks here, which skips the constructor call and falls
    // through to the single error path below.
    missingId: {
      id = R.id.back;
      // A null result rather than an exception marks an absent id, which is what each following
      // null check relies on.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom;
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btnAI;
      ShapeButton btnAI = ViewBindings.findChildViewById(rootView, id);
      if (btnAI == null) {
        break missingId;
      }

      id = R.id.btnCreate;
      ShapeLinearLayout btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.clear;
      ShapeButton clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.count1;
      ShapeButton count1 = ViewBindings.findChildViewById(rootView, id);
      if (count1 == null) {
        break missingId;
      }

      id = R.id.count2;
      ShapeButton count2 = ViewBindings.findChildViewById(rootView, id);
      if (count2 == null) {
        break missingId;
      }

      id = R.id.count3;
      ShapeButton count3 = ViewBindings.findChildViewById(rootView, id);
      if (count3 == null) {
        break missingId;
      }

      id = R.id.count4;
      ShapeButton count4 = ViewBindings.findChildViewById(rootView, id);
      if (count4 == null) {
        break missingId;
      }

      // Lookups run in this exact order. If both etAge and price are absent, the error names
      // etAge, because it is checked first and nothing after it is tried.
      id = R.id.etAge;
      EditText etAge = ViewBindings.findChildViewById(rootView, id);
      if (etAge == null) {
        break missingId;
      }

      id = R.id.etHeight;
      EditText etHeight = ViewBindings.findChildViewById(rootView, id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.etPure;
      EditText etPure = ViewBindings.findChildViewById(rootView, id);
      if (etPure == null) {
        break missingId;
      }

      id = R.id.fl_fantasy;
      ShapeFrameLayout flFantasy = ViewBindings.findChildViewById(rootView, id);
      if (flFantasy == null) {
        break missingId;
      }

      id = R.id.fl_female;
      ShapeFrameLayout flFemale = ViewBindings.findChildViewById(rootView, id);
      if (flFemale == null) {
        break missingId;
      }

      id = R.id.fl_male;
      ShapeFrameLayout flMale = ViewBindings.findChildViewById(rootView, id);
      if (flMale == null) {
        break missingId;
      }

      id = R.id.fl_real;
      ShapeFrameLayout flReal = ViewBindings.findChildViewById(rootView, id);
      if (flReal == null) {
        break missingId;
      }

      id = R.id.fl_un;
      ShapeFrameLayout flUn = ViewBindings.findChildViewById(rootView, id);
      if (flUn == null) {
        break missingId;
      }

      id = R.id.keywordL;
      ShapeLinearLayout keywordL = ViewBindings.findChildViewById(rootView, id);
      if (keywordL == null) {
        break missingId;
      }

      id = R.id.nsfwL;
      ShapeLinearLayout nsfwL = ViewBindings.findChildViewById(rootView, id);
      if (nsfwL == null) {
        break missingId;
      }

      id = R.id.offNsfw;
      ShapeButton offNsfw = ViewBindings.findChildViewById(rootView, id);
      if (offNsfw == null) {
        break missingId;
      }

      id = R.id.offText;
      ShapeButton offText = ViewBindings.findChildViewById(rootView, id);
      if (offText == null) {
        break missingId;
      }

      id = R.id.onNsfw;
      ShapeButton onNsfw = ViewBindings.findChildViewById(rootView, id);
      if (onNsfw == null) {
        break missingId;
      }

      id = R.id.onText;
      ShapeButton onText = ViewBindings.findChildViewById(rootView, id);
      if (onText == null) {
        break missingId;
      }

      id = R.id.price;
      ShapeTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.pureInputL;
      ShapeLinearLayout pureInputL = ViewBindings.findChildViewById(rootView, id);
      if (pureInputL == null) {
        break missingId;
      }

      id = R.id.pureL;
      ShapeLinearLayout pureL = ViewBindings.findChildViewById(rootView, id);
      if (pureL == null) {
        break missingId;
      }

      id = R.id.rvKeyword;
      RecyclerView rvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (rvKeyword == null) {
        break missingId;
      }

      id = R.id.rvModel;
      RecyclerView rvModel = ViewBindings.findChildViewById(rootView, id);
      if (rvModel == null) {
        break missingId;
      }

      id = R.id.rvStyle;
      RecyclerView rvStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvStyle == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.sizePure;
      ShapeTextView sizePure = ViewBindings.findChildViewById(rootView, id);
      if (sizePure == null) {
        break missingId;
      }

      // titleGender must exist for bind to succeed, yet it is not passed to the constructor, so
      // callers get no field for it.
      id = R.id.titleGender;
      LinearLayout titleGender = ViewBindings.findChildViewById(rootView, id);
      if (titleGender == null) {
        break missingId;
      }

      // titleType is likewise only checked for presence and is not stored.
      id = R.id.titleType;
      LinearLayout titleType = ViewBindings.findChildViewById(rootView, id);
      if (titleType == null) {
        break missingId;
      }

      id = R.id.topL;
      LinearLayout topL = ViewBindings.findChildViewById(rootView, id);
      if (topL == null) {
        break missingId;
      }

      id = R.id.tv_fantasy;
      ShapeTextView tvFantasy = ViewBindings.findChildViewById(rootView, id);
      if (tvFantasy == null) {
        break missingId;
      }

      id = R.id.tv_female;
      ShapeTextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tv_male;
      ShapeTextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.tv_real;
      ShapeTextView tvReal = ViewBindings.findChildViewById(rootView, id);
      if (tvReal == null) {
        break missingId;
      }

      id = R.id.tv_un;
      ShapeTextView tvUn = ViewBindings.findChildViewById(rootView, id);
      if (tvUn == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null, so every @NonNull field gets a real
      // view. The argument order must match the constructor's parameter list, which puts rootView
      // first.
      return new ActivityCiBinding((LinearLayout) rootView, back, bottom, btnAI, btnCreate, clear,
          count1, count2, count3, count4, etAge, etHeight, etPure, flFantasy, flFemale, flMale,
          flReal, flUn, keywordL, nsfwL, offNsfw, offText, onNsfw, onText, price, pureInputL, pureL,
          rvKeyword, rvModel, rvStyle, scroll, sizePure, topL, tvFantasy, tvFemale, tvMale, tvReal,
          tvUn);
    }
    // id still holds the failing lookup's value. getResourceName turns it into a full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required view fail at bind time, instead of later
    // when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
