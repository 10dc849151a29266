/*
 * Gives typed access to the activity_issue_order layout: EditText etDetail, EditText etEmail,
 * EditText etOrderId, ImageView ivBack, RecyclerView rvScreenshot, TextView tvSubmit under a
 * LinearLayout root. bind checks the children in order and throws on the first one that is missing.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soleman.boylove.R;

/**
 * A private constructor means bind is the only way to get an instance. bind returns only after
 * finding all six views, so each field is non-null for the binding's lifetime.
 */
public final class ActivityIssueOrderBinding implements ViewBinding {
  /**
   * The object passed to bind, narrowed to LinearLayout. It is returned as is by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etDetail;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etOrderId;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as RecyclerView, so the rvScreenshot element must be a RecyclerView or a subclass. A
   * plain View with that id makes bind throw ClassCastException.
   */
  @NonNull
  public final RecyclerView rvScreenshot;

  @NonNull
  public final TextView tvSubmit;

  private ActivityIssueOrderBinding(@NonNull LinearLayout rootView, @NonNull EditText etDetail,
      @NonNull EditText etEmail, @NonNull EditText etOrderId, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvScreenshot, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etDetail = etDetail;
    this.etEmail = etEmail;
    this.etOrderId = etOrderId;
    this.ivBack = ivBack;
    this.rvScreenshot = rvScreenshot;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIssueOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root element's layout_* attributes produce no layout params.
    // attachToParent is false, so no parent is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIssueOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the layout's own root as the result. The inflater returns parent
    // when it attaches itself. parent, when given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_issue_order, parent, false);
    // Passing true with a null parent throws NullPointerException from addView. The view is added
    // before bind runs, so the binding sees it already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIssueOrderBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.etDetail;
      // findChildViewById searches the descendants of rootView. It yields null when no view has
      // the id, and its result is cast to EditText on assignment.
      EditText etDetail = ViewBindings.findChildViewById(rootView, id);
      if (etDetail == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etOrderId;
      EditText etOrderId = ViewBindings.findChildViewById(rootView, id);
      if (etOrderId == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvScreenshot;
      RecyclerView rvScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (rvScreenshot == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Only reached with all six views found. The LinearLayout cast runs after the child checks,
      // so a wrong root type is reported only when no child is missing.
      return new ActivityIssueOrderBinding((LinearLayout) rootView, etDetail, etEmail, etOrderId,
          ivBack, rvScreenshot, tvSubmit);
    }
    // id still holds the failed id, which getResourceName renders as package:id/entry. A missing
    // etEmail gives a message ending in ":id/etEmail", and etOrderId onward are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
