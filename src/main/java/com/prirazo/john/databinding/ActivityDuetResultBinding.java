/*
 * Gives typed access to the views of the activity_duet_result layout, rooted at a
 * ConstraintLayout. inflate builds the tree and hands its root to bind; bind resolves fifteen IDs
 * in a fixed order and, once all are found, passes the views to the constructor, which keeps them
 * in final fields. If any ID is absent, bind throws before creating a binding.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.prirazo.john.base.widget.CommonImageView;
import com.bravonor.shape.widget.ShapeButton;
import com.bravonor.shape.widget.ShapeConstraintLayout;
import com.bravonor.shape.widget.ShapeTextView;
import com.soleman.boylove.R;

public final class ActivityDuetResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ShapeButton btnBack;

  @NonNull
  public final ImageView close;

  /**
   * A ConstraintLayout Group is a helper rather than a drawn view; changing its visibility changes
   * the visibility of the views it references.
   */
  @NonNull
  public final Group groupGening;

  @NonNull
  public final CommonImageView ivResult;

  /**
   * Filled from the view with ID pb, so the field name and the layout ID differ; search the layout
   * for pb, not progressBar.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ShapeConstraintLayout permissionL;

  @NonNull
  public final ShapeButton report;

  @NonNull
  public final ShapeButton set;

  @NonNull
  public final ShapeTextView tipContent;

  @NonNull
  public final LinearLayout topL;

  /**
   * Parameters are positional and several share a type, such as btnBack, report and set, all
   * ShapeButton; swapping them in the signature or in the call in bind compiles but binds the
   * wrong buttons.
   */
  public ActivityDuetResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ShapeButton btnBack, @NonNull ImageView close, @NonNull Group groupGening,
      @NonNull CommonImageView ivResult, @NonNull ProgressBar progressBar,
      @NonNull ShapeConstraintLayout permissionL, @NonNull ShapeButton report,
      @NonNull ShapeButton set, @NonNull ShapeTextView tipContent, @NonNull LinearLayout topL) {
    this.rootView = rootView;
    this.back = back;
    this.btnBack = btnBack;
    this.close = close;
    this.groupGening = groupGening;
    this.ivResult = ivResult;
    this.progressBar = progressBar;
    this.permissionL = permissionL;
    this.report = report;
    this.set = set;
    this.tipContent = tipContent;
    this.topL = topL;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDuetResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDuetResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only shapes layout params; addView below
    // attaches on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_duet_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDuetResultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID before searching, so a break leaves id on the first absent entry
    // in the order back, body, btnBack, close, gening and onward to topL.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Required like every other ID in this chain: a layout without body makes bind throw.
      id = R.id.body;
      ShapeTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ShapeButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.gening;
      ShapeTextView gening = ViewBindings.findChildViewById(rootView, id);
      if (gening == null) {
        break missingId;
      }

      id = R.id.groupGening;
      Group groupGening = ViewBindings.findChildViewById(rootView, id);
      if (groupGening == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivResult;
      CommonImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.lottie;
      // lottie must be a LottieAnimationView from the Lottie library, since the assignment casts
      // the found view to that class.
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.permissionL;
      ShapeConstraintLayout permissionL = ViewBindings.findChildViewById(rootView, id);
      if (permissionL == null) {
        break missingId;
      }

      id = R.id.report;
      ShapeButton report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.set;
      ShapeButton set = ViewBindings.findChildViewById(rootView, id);
      if (set == null) {
        break missingId;
      }

      id = R.id.tipContent;
      ShapeTextView tipContent = ViewBindings.findChildViewById(rootView, id);
      if (tipContent == null) {
        break missingId;
      }

      id = R.id.topL;
      LinearLayout topL = ViewBindings.findChildViewById(rootView, id);
      if (topL == null) {
        break missingId;
      }

      // Casting requires the view given to bind to be a ConstraintLayout.
      return new ActivityDuetResultBinding((ConstraintLayout) rootView, back, btnBack, close,
          groupGening, ivResult, progressBar, permissionL, report, set, tipContent, topL);
    }
    // Reports the failing ID by resource name, for instance the pb entry when only the progress
    // bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
