/*
 * Binds the moment question layout: a LinearLayout root with a bubble frame, a content text and a
 * check icon, all required. inflate creates the tree without attaching it, adds it to parent only
 * when asked, and hands it to bind. bind looks up bubbleFrame, content and iv_check in that order
 * and throws NullPointerException with the first missing id's resource name. Two field names
 * differ from their ids: contentText comes from content and checkIcon from iv_check.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirazo.john.ui.chat.widget.BubbleFrameLayout;
import com.bravonor.shape.widget.ShapeTextView;
import com.soleman.boylove.R;

public final class LayoutMomentQuestionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BubbleFrameLayout bubbleFrame;

  @NonNull
  public final ShapeTextView contentText;

  @NonNull
  public final ImageView checkIcon;

  /**
   * Takes views that are already resolved and does no checking. bind is the path that guarantees
   * none is null.
   */
  public LayoutMomentQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull BubbleFrameLayout bubbleFrame, @NonNull ShapeTextView contentText,
      @NonNull ImageView checkIcon) {
    this.rootView = rootView;
    this.bubbleFrame = bubbleFrame;
    this.contentText = contentText;
    this.checkIcon = checkIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMomentQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated detached with no parent; the caller must place getRoot into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMomentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. Attachment, when requested, follows through
    // addView, which throws on a null parent.
    View root = inflater.inflate(R.layout.layout_moment_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs last, so a missing id throws after any attachment has already happened.
    return bind(root);
  }

  @NonNull
  public static LayoutMomentQuestionBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first missing one is reported.
    int id;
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

      // The id is iv_check even though the field is checkIcon; a layout without iv_check makes
      // bind throw here.
      id = R.id.iv_check;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new LayoutMomentQuestionBinding((LinearLayout) rootView, bubbleFrame, contentText,
          checkIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
