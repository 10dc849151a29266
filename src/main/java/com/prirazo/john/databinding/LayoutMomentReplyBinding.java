/*
 * Binds the moment reply layout, which has the same root type and child ids as the moment question
 * layout. The root is a LinearLayout, and its bubbleFrame, content and iv_check children are
 * exposed as bubbleFrame, contentText and checkIcon. Views reach the binding either through
 * inflate, which inflates detached and optionally attaches, or directly through bind on an
 * existing root. bind requires all three children, so callers get either a complete binding or an
 * exception, never a partial one.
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

public final class LayoutMomentReplyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BubbleFrameLayout bubbleFrame;

  @NonNull
  public final ShapeTextView contentText;

  @NonNull
  public final ImageView checkIcon;

  /**
   * Performs no lookups or checks itself; bind is where absent children are caught.
   */
  public LayoutMomentReplyBinding(@NonNull LinearLayout rootView,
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
  public static LayoutMomentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment. The returned root has no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMomentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here, plus the separate addView, makes the returned root this layout's own view
    // whatever attachToParent is.
    View root = inflater.inflate(R.layout.layout_moment_reply, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException when parent is null and attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMomentReplyBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first missing one is reported.
    int id;
    // On a break, id still holds the id just looked up, and the code after this block converts it
    // to a name.
    missingId: {
      id = R.id.bubbleFrame;
      BubbleFrameLayout bubbleFrame = ViewBindings.findChildViewById(rootView, id);
      if (bubbleFrame == null) {
        break missingId;
      }

      // Looked up by id content but stored as contentText.
      id = R.id.content;
      ShapeTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutMomentReplyBinding((LinearLayout) rootView, bubbleFrame, contentText,
          checkIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
