/*
 * Binds moment_preview_card_page, whose root view is itself an ImageFilterView with no required
 * children, so bind only checks the root and casts it.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.soleman.boylove.R;

public final class MomentPreviewCardPageBinding implements ViewBinding {
  @NonNull
  public final ImageFilterView rootView;

  @NonNull
  public final ImageFilterView image;

  public MomentPreviewCardPageBinding(@NonNull ImageFilterView rootView,
      @NonNull ImageFilterView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentPreviewCardPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentPreviewCardPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moment_preview_card_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentPreviewCardPageBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this explicit check makes a null
    // root fail here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // image and rootView end up as the same object, and a root of any other type throws
    // ClassCastException here.
    ImageFilterView image = (ImageFilterView) rootView;

    return new MomentPreviewCardPageBinding((ImageFilterView) rootView, image);
  }
}
