/*
 * Gives typed access to the item_task_reward layout: TextView descTv, View goBtn, TextView pointTv,
 * ImageView rewardIv, TextView titleTv under a LinearLayout root. bind checks the children in order
 * and throws on the first one that is missing.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soleman.boylove.R;

/**
 * Wraps an inflated item_task_reward tree in a holder with one final reference per child view.
 * Both inflate overloads end in the three-argument form, which inflates, optionally attaches, and
 * passes the result to bind; bind can also be called on a tree inflated elsewhere. Because the
 * constructor is private and only bind calls it, after every lookup succeeds, no returned instance
 * holds a null field.
 */
public final class ItemTaskRewardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final View goBtn;

  @NonNull
  public final TextView pointTv;

  @NonNull
  public final ImageView rewardIv;

  @NonNull
  public final TextView titleTv;

  private ItemTaskRewardBinding(@NonNull LinearLayout rootView, @NonNull TextView descTv,
      @NonNull View goBtn, @NonNull TextView pointTv, @NonNull ImageView rewardIv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.goBtn = goBtn;
    this.pointTv = pointTv;
    this.rewardIv = rewardIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own top view instead of the parent, which is what
    // bind must receive; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_task_reward, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskRewardBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      // Order decides what is reported: with goBtn and titleTv both absent, the exception names
      // goBtn only.
      id = R.id.goBtn;
      View goBtn = ViewBindings.findChildViewById(rootView, id);
      if (goBtn == null) {
        break missingId;
      }

      id = R.id.pointTv;
      TextView pointTv = ViewBindings.findChildViewById(rootView, id);
      if (pointTv == null) {
        break missingId;
      }

      id = R.id.rewardIv;
      ImageView rewardIv = ViewBindings.findChildViewById(rootView, id);
      if (rewardIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a LinearLayout, even if all
      // five children were found.
      return new ItemTaskRewardBinding((LinearLayout) rootView, descTv, goBtn, pointTv, rewardIv,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
