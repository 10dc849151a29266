/*
 * Binds the conversation loading layout and exposes a bubble frame, a Lottie animation view and a
 * text view under a FrameLayout root. bind looks them up in that order and throws a
 * NullPointerException naming the first missing ID. The inflate overloads share one path that
 * inflates, optionally attaches, and then calls bind.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.prirazo.john.ui.chat.widget.BubbleFrameLayout;
import com.soleman.boylove.R;

public final class LayoutConversationLoadingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BubbleFrameLayout bubbleFrame;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final TextView typing;

  public LayoutConversationLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull BubbleFrameLayout bubbleFrame, @NonNull LottieAnimationView loading,
      @NonNull TextView typing) {
    this.rootView = rootView;
    this.bubbleFrame = bubbleFrame;
    this.loading = loading;
    this.typing = typing;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConversationLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConversationLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not the parent, is what bind receives, because attachToRoot is false.
    // Attaching through addView needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_conversation_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConversationLoadingBinding bind(@NonNull View rootView) {
    // id tracks the current lookup. For example, if bubbleFrame and loading exist but typing does
    // not, the error names typing.
    int id;
    missingId: {
      id = R.id.bubbleFrame;
      BubbleFrameLayout bubbleFrame = ViewBindings.findChildViewById(rootView, id);
      if (bubbleFrame == null) {
        break missingId;
      }

      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.typing;
      TextView typing = ViewBindings.findChildViewById(rootView, id);
      if (typing == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the root is a FrameLayout.
      return new LayoutConversationLoadingBinding((FrameLayout) rootView, bubbleFrame, loading,
          typing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
