/*
 * Binds the load-more layout and exposes only its FrameLayout root. bind still requires a
 * LottieAnimationView with ID loading to be present and throws a NullPointerException naming it
 * otherwise. It does not keep that reference, so callers can reach the animation only through
 * getRoot.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.soleman.boylove.R;

public final class LayoutConversationLoadMoreBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public LayoutConversationLoadMoreBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConversationLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConversationLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params while returning the
    // root itself. attachToParent true then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_conversation_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConversationLoadMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The loading view found above is dropped here; only the root, cast to FrameLayout, is
      // stored.
      return new LayoutConversationLoadMoreBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
