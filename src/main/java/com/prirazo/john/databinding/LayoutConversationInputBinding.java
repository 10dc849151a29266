/*
 * Binds the conversation input bar, whose root is a BlurView. It exposes the text field, the more,
 * record-voice and send images, a free-count label, a loading frame and a SelectorImageView. bind
 * looks up all seven children in field order and throws a NullPointerException naming the first
 * one missing. Only after every lookup succeeds does it cast the root to BlurView and build the
 * binding.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirazo.john.ui.chat.widget.SelectorImageView;
import com.bravonor.shape.widget.ShapeFrameLayout;
import com.bravonor.shape.widget.ShapeTextView;
import com.soleman.boylove.R;

import eightbitlab.com.blurview.BlurView;

public final class LayoutConversationInputBinding implements ViewBinding {
  @NonNull
  public final BlurView rootView;

  @NonNull
  public final ShapeTextView freeCount;

  @NonNull
  public final ShapeFrameLayout imageRequestLoading;

  @NonNull
  public final EditText inputContent;

  @NonNull
  public final ImageView more;

  @NonNull
  public final ImageView recordVoice;

  @NonNull
  public final SelectorImageView requestImage;

  @NonNull
  public final ImageView send;

  public LayoutConversationInputBinding(@NonNull BlurView rootView,
      @NonNull ShapeTextView freeCount, @NonNull ShapeFrameLayout imageRequestLoading,
      @NonNull EditText inputContent, @NonNull ImageView more, @NonNull ImageView recordVoice,
      @NonNull SelectorImageView requestImage, @NonNull ImageView send) {
    this.rootView = rootView;
    this.freeCount = freeCount;
    this.imageRequestLoading = imageRequestLoading;
    this.inputContent = inputContent;
    this.more = more;
    this.recordVoice = recordVoice;
    this.requestImage = requestImage;
    this.send = send;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent means the XML root's layout_ attributes are not applied until the
   * view is placed in a container.
   */
  @NonNull
  public static LayoutConversationInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConversationInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate gets attachToRoot false so it returns the BlurView root rather than the parent.
    // addView then attaches the root only when asked, and throws if the parent is null.
    View root = inflater.inflate(R.layout.layout_conversation_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConversationInputBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out of the labeled block, skipping the return and landing on the
    // shared error path with id already set.
    int id;
    missingId: {
      id = R.id.free_count;
      ShapeTextView freeCount = ViewBindings.findChildViewById(rootView, id);
      if (freeCount == null) {
        break missingId;
      }

      id = R.id.image_request_loading;
      ShapeFrameLayout imageRequestLoading = ViewBindings.findChildViewById(rootView, id);
      if (imageRequestLoading == null) {
        break missingId;
      }

      id = R.id.input_content;
      EditText inputContent = ViewBindings.findChildViewById(rootView, id);
      if (inputContent == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.record_voice;
      ImageView recordVoice = ViewBindings.findChildViewById(rootView, id);
      if (recordVoice == null) {
        break missingId;
      }

      id = R.id.request_image;
      SelectorImageView requestImage = ViewBindings.findChildViewById(rootView, id);
      if (requestImage == null) {
        break missingId;
      }

      id = R.id.send;
      ImageView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      // All seven lookups succeeded here. The cast throws ClassCastException if the root is not a
      // BlurView.
      return new LayoutConversationInputBinding((BlurView) rootView, freeCount,
          imageRequestLoading, inputContent, more, recordVoice, requestImage, send);
    }
    // For example, a layout without send fails with a message ending in id/send, because id was
    // set just before that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
