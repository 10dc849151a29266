/*
 * Wraps the views of the layout_reply_image layout in typed fields, so callers reach the blur
 * overlay, image and unlock label without looking them up again. Both inflate overloads end in
 * bind. bind finds each required child by id in a fixed order and builds the binding only when all
 * are found. The first missing child aborts with a NullPointerException naming its resource. The
 * root is cast to ConstraintLayout, so a layout with another root type fails in bind with a
 * ClassCastException.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravonor.shape.widget.ShapeTextView;
import com.soleman.boylove.R;

import eightbitlab.com.blurview.BlurView;

public final class LayoutReplyImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ImageFilterView image;

  @NonNull
  public final ShapeTextView unlockGems;

  public LayoutReplyImageBinding(@NonNull ConstraintLayout rootView, @NonNull BlurView blurView,
      @NonNull ImageFilterView image, @NonNull ShapeTextView unlockGems) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.image = image;
    this.unlockGems = unlockGems;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReplyImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReplyImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent. parent still supplies layout params, and attaching is done by hand below so that
    // bind always receives the layout root.
    View root = inflater.inflate(R.layout.layout_reply_image, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReplyImageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageFilterView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // save_percent must also exist as a TextView, and a missing one ends bind like any other
      // view, though no field of the binding holds it.
      id = R.id.save_percent;
      TextView savePercent = ViewBindings.findChildViewById(rootView, id);
      if (savePercent == null) {
        break missingId;
      }

      id = R.id.unlock_gems;
      ShapeTextView unlockGems = ViewBindings.findChildViewById(rootView, id);
      if (unlockGems == null) {
        break missingId;
      }

      return new LayoutReplyImageBinding((ConstraintLayout) rootView, blurView, image, unlockGems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
