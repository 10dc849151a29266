/*
 * Binds the audio question layout and exposes an audio row, its text and duration views, a bubble
 * frame, an animation view and a retry view. bind checks seven child IDs in a fixed order, from
 * audio_layout through root_layout, and throws on the first one missing. Because of that order,
 * the check order decides which ID the error reports when several are absent. The root is kept as
 * a LinearLayout, and every lookup must succeed before the binding is built.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.prirazo.john.ui.chat.widget.BubbleFrameLayout;
import com.bravonor.shape.widget.ShapeTextView;
import com.soleman.boylove.R;

public final class LayoutAudioQuestionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout audioLayout;

  @NonNull
  public final TextView audioText;

  @NonNull
  public final BubbleFrameLayout bubbleFrame;

  @NonNull
  public final TextView duration;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ShapeTextView retry;

  public LayoutAudioQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout audioLayout, @NonNull TextView audioText,
      @NonNull BubbleFrameLayout bubbleFrame, @NonNull TextView duration,
      @NonNull LottieAnimationView lottieView, @NonNull ShapeTextView retry) {
    this.rootView = rootView;
    this.audioLayout = audioLayout;
    this.audioText = audioText;
    this.bubbleFrame = bubbleFrame;
    this.duration = duration;
    this.lottieView = lottieView;
    this.retry = retry;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAudioQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout_ attributes are not turned into layout params until
    // the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAudioQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent build the root's layout params
    // while inflate still returns the layout root for bind. A null parent with attachToParent true
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_audio_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAudioQuestionBinding bind(@NonNull View rootView) {
    // The label lets any failed lookup jump past the return to the shared error code, with id
    // naming the lookup that failed.
    int id;
    missingId: {
      id = R.id.audio_layout;
      LinearLayout audioLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.audio_text;
      TextView audioText = ViewBindings.findChildViewById(rootView, id);
      if (audioText == null) {
        break missingId;
      }

      id = R.id.bubbleFrame;
      BubbleFrameLayout bubbleFrame = ViewBindings.findChildViewById(rootView, id);
      if (bubbleFrame == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.retry;
      ShapeTextView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      // root_layout is only checked for presence: a layout without it fails to bind, but the view
      // found is not passed to the constructor or kept.
      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      return new LayoutAudioQuestionBinding((LinearLayout) rootView, audioLayout, audioText,
          bubbleFrame, duration, lottieView, retry);
    }
    // getResourceName turns the int ID into its full resource name for the message. For example, a
    // missing retry view yields a message ending in id/retry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
