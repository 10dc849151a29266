/*
 * Gives typed access to the adapter_splash_vp layout: ImageView ivBanner, TextView tvDesc, TextView
 * tvTitle under a ConstraintLayout root. bind checks the children in order and throws on the first
 * one that is missing.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soleman.boylove.R;

/**
 * Either inflate overload passes its view to bind, the one caller of the private constructor, so
 * each instance carries three non-null children of a ConstraintLayout root. Callers with a view
 * from elsewhere may call bind alone. The fields are final and the class keeps no other state.
 */
public final class AdapterSplashVpBinding implements ViewBinding {
  /**
   * Cast from bind's argument after the lookups, so a root that is not a ConstraintLayout fails
   * with ClassCastException once every child is found.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private AdapterSplashVpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBanner,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSplashVpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflater has none to derive the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSplashVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attach false so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.adapter_splash_vp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSplashVpBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.ivBanner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterSplashVpBinding((ConstraintLayout) rootView, ivBanner, tvDesc, tvTitle);
    }
    // Only a break reaches here; id then holds the first missing child, for example R.id.tvDesc
    // when ivBanner exists but tvDesc does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
