/*
 * Inflates or wraps the audio layout and exposes its animation view and two text views as typed
 * fields. Both inflate overloads end in bind, which looks up each required child by ID, casts the
 * root to ShapeLinearLayout, and throws a NullPointerException naming the first ID it cannot find.
 * The binding only holds references to views that already exist, so it is valid for as long as the
 * caller keeps those views.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bravonor.shape.widget.ShapeLinearLayout;
import com.bravonor.shape.widget.ShapeTextView;
import com.soleman.boylove.R;

public final class LayoutAudioBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ShapeTextView text;

  @NonNull
  public final ShapeTextView text2;

  public LayoutAudioBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull LottieAnimationView lottieView, @NonNull ShapeTextView text,
      @NonNull ShapeTextView text2) {
    this.rootView = rootView;
    this.lottieView = lottieView;
    this.text = text;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, not the parent, while a
    // non-null parent still supplies layout params. When attachToParent is true the root is added
    // afterwards, so a null parent in that case throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAudioBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it still holds the ID whose view came
    // back null, and the message reports that one.
    missingId: {
      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.text;
      ShapeTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text2;
      ShapeTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if the
      // view passed in is not a ShapeLinearLayout.
      return new LayoutAudioBinding((ShapeLinearLayout) rootView, lottieView, text, text2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
