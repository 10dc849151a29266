/*
 * Gives typed access to the item_daily7 layout: View checkedMark, CheckBox dailySignIn, ImageView
 * ivStatus, ShapeConstraintLayout layoutCard, TextView tvDay, TextView tvExtra, TextView tvReward
 * under a LinearLayout root. bind checks the children in order and throws on the first one that is
 * missing.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravonor.shape.widget.ShapeConstraintLayout;

import com.soleman.boylove.R;

/**
 * Only bind can create instances, because the constructor is private, so each public field refers
 * to a view that was found under the root.
 */
public final class ItemDaily7Binding implements ViewBinding {
  /**
   * Holds the view that was passed to bind, cast to LinearLayout, and is what getRoot hands to a
   * list or parent container.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * checkedMark is exposed only as View, so anything other than View methods needs a cast at the
   * call site.
   */
  @NonNull
  public final View checkedMark;

  @NonNull
  public final CheckBox dailySignIn;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ShapeConstraintLayout layoutCard;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvExtra;

  @NonNull
  public final TextView tvReward;

  /**
   * Four of the parameters are TextView or View, so arguments in the wrong order would compile;
   * the order must match the return statement in bind.
   */
  private ItemDaily7Binding(@NonNull LinearLayout rootView, @NonNull View checkedMark,
      @NonNull CheckBox dailySignIn, @NonNull ImageView ivStatus,
      @NonNull ShapeConstraintLayout layoutCard, @NonNull TextView tvDay, @NonNull TextView tvExtra,
      @NonNull TextView tvReward) {
    this.rootView = rootView;
    this.checkedMark = checkedMark;
    this.dailySignIn = dailySignIn;
    this.ivStatus = ivStatus;
    this.layoutCard = layoutCard;
    this.tvDay = tvDay;
    this.tvExtra = tvExtra;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDaily7Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no LayoutParams; prefer the
    // overload with a parent where one exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDaily7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as this layout's root rather than parent;
    // parent only provides LayoutParams here.
    View root = inflater.inflate(R.layout.item_daily7, parent, false);
    if (attachToParent) {
      // When attachToParent is true a null parent makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDaily7Binding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    // Every failed lookup jumps past the return to the throw. For example, if tvDay and tvReward
    // are both absent, only tvDay is reported, since it is checked first.
    missingId: {
      id = R.id.checkedMark;
      View checkedMark = ViewBindings.findChildViewById(rootView, id);
      if (checkedMark == null) {
        break missingId;
      }

      id = R.id.dailySignIn;
      CheckBox dailySignIn = ViewBindings.findChildViewById(rootView, id);
      if (dailySignIn == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.layoutCard;
      // The generic lookup casts at assignment, so a view with this id of another class throws
      // ClassCastException rather than taking the missing-view path.
      ShapeConstraintLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvExtra;
      TextView tvExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvExtra == null) {
        break missingId;
      }

      id = R.id.tvReward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout, even when all seven
      // children exist.
      return new ItemDaily7Binding((LinearLayout) rootView, checkedMark, dailySignIn, ivStatus,
          layoutCard, tvDay, tvExtra, tvReward);
    }
    // Converts the numeric id into its package:type/name resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
