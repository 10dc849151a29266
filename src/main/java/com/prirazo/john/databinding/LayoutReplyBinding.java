/*
 * Binds the reply layout: a LinearLayout root holding an action_layout LinearLayout, an
 * AudioLayout, a bubble frame, a content text, and edit and regenerate text views, all required.
 * inflate inflates detached, optionally adds the root to parent, and then calls bind. bind
 * resolves the six ids in alphabetical order and builds the binding only after all of them
 * succeed. The first absent id stops binding with a NullPointerException carrying its resource
 * name, so a returned binding always has every field set.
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

import com.prirazo.john.ui.chat.widget.AudioLayout;
import com.prirazo.john.ui.chat.widget.BubbleFrameLayout;
import com.bravonor.shape.widget.ShapeTextView;
import com.soleman.boylove.R;

public final class LayoutReplyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A second LinearLayout, distinct from the root, found by id action_layout.
   */
  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final AudioLayout audioLayout;

  @NonNull
  public final BubbleFrameLayout bubbleFrame;

  @NonNull
  public final ShapeTextView contentText;

  @NonNull
  public final ShapeTextView editButton;

  @NonNull
  public final ShapeTextView regenerateButton;

  /**
   * Parameter order after the root follows the ids bind resolves: action_layout, audio_layout,
   * bubbleFrame, content, edit, regenerate.
   */
  public LayoutReplyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout actionLayout,
      @NonNull AudioLayout audioLayout, @NonNull BubbleFrameLayout bubbleFrame,
      @NonNull ShapeTextView contentText, @NonNull ShapeTextView editButton,
      @NonNull ShapeTextView regenerateButton) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.audioLayout = audioLayout;
    this.bubbleFrame = bubbleFrame;
    this.contentText = contentText;
    this.editButton = editButton;
    this.regenerateButton = regenerateButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are created for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root and not parent.
    View root = inflater.inflate(R.layout.layout_reply, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachment is requested with a null parent.
      parent.addView(root);
    }
    // Validation happens after any attachment, so a binding failure can leave the root inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static LayoutReplyBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first missing one is reported.
    int id;
    // For example, if regenerate is absent, the first five lookups succeed, id ends as
    // R.id.regenerate, and the thrown message names regenerate.
    missingId: {
      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.audio_layout;
      AudioLayout audioLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioLayout == null) {
        break missingId;
      }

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

      // The ids edit and regenerate map to the fields editButton and regenerateButton.
      id = R.id.edit;
      ShapeTextView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.regenerate;
      ShapeTextView regenerateButton = ViewBindings.findChildViewById(rootView, id);
      if (regenerateButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutReplyBinding((LinearLayout) rootView, actionLayout, audioLayout, bubbleFrame,
          contentText, editButton, regenerateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
