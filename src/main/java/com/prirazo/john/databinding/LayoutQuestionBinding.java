/*
 * Binds the question layout: a LinearLayout root with a bubble frame, a content text and a retry
 * text view. inflate builds the tree detached, adds it to parent only when attachToParent is true,
 * and passes it to bind. bind resolves bubbleFrame, content and retry in turn and throws
 * NullPointerException naming the first one missing. The resulting object is immutable and exposes
 * the views through final fields.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirazo.john.ui.chat.widget.BubbleFrameLayout;
import com.bravonor.shape.widget.ShapeTextView;
import com.soleman.boylove.R;

public final class LayoutQuestionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BubbleFrameLayout bubbleFrame;

  @NonNull
  public final ShapeTextView contentText;

  /**
   * Resolved from id retry and typed as ShapeTextView; a view of another class under that id
   * throws ClassCastException during bind.
   */
  @NonNull
  public final ShapeTextView retryButton;

  public LayoutQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull BubbleFrameLayout bubbleFrame, @NonNull ShapeTextView contentText,
      @NonNull ShapeTextView retryButton) {
    this.rootView = rootView;
    this.bubbleFrame = bubbleFrame;
    this.contentText = contentText;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching entirely to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, so the returned root is never parent itself.
    View root = inflater.inflate(R.layout.layout_question, parent, false);
    if (attachToParent) {
      // NullPointerException here when parent is null but attachment was requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuestionBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first missing one is reported.
    int id;
    // A break exits with id naming the failed lookup. For example, if retry is missing,
    // bubbleFrame and content resolve and the message reports retry.
    missingId: {
      id = R.id.bubbleFrame;
      BubbleFrameLayout bubbleFrame = ViewBindings.findChildViewById(rootView, id);
      if (bubbleFrame == null) {
        break missingId;
      }

      id = R.id.content;
      ShapeTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.retry;
      ShapeTextView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new LayoutQuestionBinding((LinearLayout) rootView, bubbleFrame, contentText,
          retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
