/*
 * Wraps the wallet screen layout so code can reach its views through typed fields instead of
 * repeated id lookups. Callers either inflate the layout through one of the inflate methods or
 * hand an existing tree to bind, and both paths end in bind. bind checks a fixed list of required
 * ids under the root and throws on the first one it cannot find. Only some of the checked views
 * are kept as fields; the rest are checked and then dropped. The object holds only final
 * references, so it never changes after construction and shares no state with other bindings.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.prirazo.john.base.widget.GradientTextView;
import com.prirazo.john.base.widget.ScrollMoveLayout;
import com.bravonor.shape.widget.ShapeButton;
import com.bravonor.shape.widget.ShapeConstraintLayout;
import com.bravonor.shape.widget.ShapeLinearLayout;
import com.bravonor.shape.widget.ShapeTextView;
import com.soleman.boylove.R;

/**
 * Exposes the root plus seventeen child views; bind also requires other ids such as balanceL,
 * bodyM and weekL to exist but keeps no reference to them.
 */
public final class ActivityWalletBinding implements ViewBinding {
  /**
   * The inflated layout root itself rather than a looked-up child; getRoot returns it so it can be
   * used as the content view or added to a parent.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ShapeTextView balance;

  @NonNull
  public final ScrollMoveLayout edge;

  @NonNull
  public final ShapeTextView gems;

  /**
   * groupM and groupW are ConstraintLayout Groups, so setting the visibility of either one applies
   * it to every view the group references in the layout.
   */
  @NonNull
  public final Group groupM;

  @NonNull
  public final Group groupW;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LottieAnimationView lottieRecharge;

  @NonNull
  public final ConstraintLayout membershipL;

  @NonNull
  public final ShapeTextView oldPrice;

  @NonNull
  public final ShapeTextView price;

  @NonNull
  public final ConstraintLayout proL;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final ShapeButton report;

  @NonNull
  public final LinearLayout specialL;

  @NonNull
  public final ImageView topIv;

  @NonNull
  public final LinearLayout topL;

  /**
   * Stores references only and checks none of them, so a direct caller must pass views already
   * known to exist, as bind does after its lookups.
   */
  public ActivityWalletBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ShapeTextView balance, @NonNull ScrollMoveLayout edge, @NonNull ShapeTextView gems,
      @NonNull Group groupM, @NonNull Group groupW, @NonNull RecyclerView list,
      @NonNull LottieAnimationView lottieRecharge, @NonNull ConstraintLayout membershipL,
      @NonNull ShapeTextView oldPrice, @NonNull ShapeTextView price,
      @NonNull ConstraintLayout proL, @NonNull ImageView refresh, @NonNull ShapeButton report,
      @NonNull LinearLayout specialL, @NonNull ImageView topIv, @NonNull LinearLayout topL) {
    this.rootView = rootView;
    this.back = back;
    this.balance = balance;
    this.edge = edge;
    this.gems = gems;
    this.groupM = groupM;
    this.groupW = groupW;
    this.list = list;
    this.lottieRecharge = lottieRecharge;
    this.membershipL = membershipL;
    this.oldPrice = oldPrice;
    this.price = price;
    this.proL = proL;
    this.refresh = refresh;
    this.report = report;
    this.specialL = specialL;
    this.topIv = topIv;
    this.topL = topL;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root gets no layout params from a parent and the result
   * is attached nowhere until the caller does it.
   */
  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build layout params for the root; attaching is done separately by
   * addView. Passing attachToParent true with a null parent fails with a NullPointerException at
   * addView.
   */
  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater itself never attaches the root and the returned view is
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already built tree whose root is a ConstraintLayout, not only on one made by
   * inflate; lookups run in a fixed order and the first missing id ends the method with an
   * exception.
   */
  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    // Every failed check breaks out of this labelled block, skipping the return and landing at the
    // throw below while id still holds the id that failed.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.balance;
      ShapeTextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      // balanceL, bodyM, bodyPro and bodyWeek are looked up only to prove they exist; a layout
      // without any of them makes bind throw even though no field keeps them.
      id = R.id.balanceL;
      ShapeLinearLayout balanceL = ViewBindings.findChildViewById(rootView, id);
      if (balanceL == null) {
        break missingId;
      }

      id = R.id.bodyM;
      ShapeTextView bodyM = ViewBindings.findChildViewById(rootView, id);
      if (bodyM == null) {
        break missingId;
      }

      id = R.id.bodyPro;
      ShapeTextView bodyPro = ViewBindings.findChildViewById(rootView, id);
      if (bodyPro == null) {
        break missingId;
      }

      id = R.id.bodyWeek;
      ShapeTextView bodyWeek = ViewBindings.findChildViewById(rootView, id);
      if (bodyWeek == null) {
        break missingId;
      }

      id = R.id.edge;
      ScrollMoveLayout edge = ViewBindings.findChildViewById(rootView, id);
      if (edge == null) {
        break missingId;
      }

      id = R.id.gems;
      ShapeTextView gems = ViewBindings.findChildViewById(rootView, id);
      if (gems == null) {
        break missingId;
      }

      id = R.id.groupM;
      Group groupM = ViewBindings.findChildViewById(rootView, id);
      if (groupM == null) {
        break missingId;
      }

      id = R.id.groupW;
      Group groupW = ViewBindings.findChildViewById(rootView, id);
      if (groupW == null) {
        break missingId;
      }

      id = R.id.icMonth;
      ImageView icMonth = ViewBindings.findChildViewById(rootView, id);
      if (icMonth == null) {
        break missingId;
      }

      id = R.id.icPro;
      ImageView icPro = ViewBindings.findChildViewById(rootView, id);
      if (icPro == null) {
        break missingId;
      }

      id = R.id.icWeek;
      ImageView icWeek = ViewBindings.findChildViewById(rootView, id);
      if (icWeek == null) {
        break missingId;
      }

      // The two Guidelines are views in the tree like any widget, so a layout that lacks either
      // one fails bind the same way as a missing button or text.
      id = R.id.lineM;
      Guideline lineM = ViewBindings.findChildViewById(rootView, id);
      if (lineM == null) {
        break missingId;
      }

      id = R.id.lineWeek;
      Guideline lineWeek = ViewBindings.findChildViewById(rootView, id);
      if (lineWeek == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.lottieRecharge;
      LottieAnimationView lottieRecharge = ViewBindings.findChildViewById(rootView, id);
      if (lottieRecharge == null) {
        break missingId;
      }

      id = R.id.membershipL;
      ConstraintLayout membershipL = ViewBindings.findChildViewById(rootView, id);
      if (membershipL == null) {
        break missingId;
      }

      id = R.id.monthL;
      ShapeConstraintLayout monthL = ViewBindings.findChildViewById(rootView, id);
      if (monthL == null) {
        break missingId;
      }

      id = R.id.nextPro;
      ImageView nextPro = ViewBindings.findChildViewById(rootView, id);
      if (nextPro == null) {
        break missingId;
      }

      id = R.id.oldPrice;
      ShapeTextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.price;
      ShapeTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.proL;
      ConstraintLayout proL = ViewBindings.findChildViewById(rootView, id);
      if (proL == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.report;
      ShapeButton report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.specialL;
      LinearLayout specialL = ViewBindings.findChildViewById(rootView, id);
      if (specialL == null) {
        break missingId;
      }

      id = R.id.titleM;
      GradientTextView titleM = ViewBindings.findChildViewById(rootView, id);
      if (titleM == null) {
        break missingId;
      }

      id = R.id.titlePro;
      ShapeTextView titlePro = ViewBindings.findChildViewById(rootView, id);
      if (titlePro == null) {
        break missingId;
      }

      id = R.id.titleWeek;
      GradientTextView titleWeek = ViewBindings.findChildViewById(rootView, id);
      if (titleWeek == null) {
        break missingId;
      }

      id = R.id.topIv;
      ImageView topIv = ViewBindings.findChildViewById(rootView, id);
      if (topIv == null) {
        break missingId;
      }

      id = R.id.topL;
      LinearLayout topL = ViewBindings.findChildViewById(rootView, id);
      if (topL == null) {
        break missingId;
      }

      id = R.id.weekL;
      ConstraintLayout weekL = ViewBindings.findChildViewById(rootView, id);
      if (weekL == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type fails here with
      // ClassCastException, and only after all the lookups have passed.
      return new ActivityWalletBinding((ConstraintLayout) rootView, back, balance, edge, gems,
          groupM, groupW, list, lottieRecharge, membershipL, oldPrice, price, proL, refresh, report,
          specialL, topIv, topL);
    }
    // Example: if every view from back through groupW is found but icMonth is not, id still equals
    // R.id.icMonth, and getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so neither bind nor inflate declares it; if it is not caught
    // it stops whatever screen setup called them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
