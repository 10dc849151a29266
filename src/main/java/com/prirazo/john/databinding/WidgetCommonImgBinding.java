/*
 * Binds widget_common_img, a ShimmerFrameLayout root wrapping one ImageFilterView with id
 * iv_image. bind requires that image child and reuses the root as shimmerViewContainer, so
 * rootView and shimmerViewContainer are the same object.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.soleman.boylove.R;

public final class WidgetCommonImgBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final ImageFilterView image;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  public WidgetCommonImgBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ImageFilterView image, @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.image = image;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCommonImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCommonImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the ShimmerFrameLayout root itself; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.widget_common_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCommonImgBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // This is the only lookup, so a failure message can only name iv_image.
      id = R.id.iv_image;
      ImageFilterView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // A root that is not a ShimmerFrameLayout throws ClassCastException here, after the image
      // was already found.
      ShimmerFrameLayout shimmerViewContainer = (ShimmerFrameLayout) rootView;

      return new WidgetCommonImgBinding((ShimmerFrameLayout) rootView, image,
          shimmerViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
