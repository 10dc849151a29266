/*
 * Binds the chat list item layout, whose root is a ConstraintLayout, exposing an avatar, a
 * background image, a framed container and four text views. Both inflate forms build the view tree
 * and end in bind, which looks up each required child and throws on the first one that is missing.
 * The resulting object only holds final references and keeps no other state.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravonor.shape.widget.ShapeFrameLayout;
import com.bravonor.shape.widget.ShapeTextView;
import com.soleman.boylove.R;

public final class AdapterChatListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeFrameLayout flCp;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ShapeTextView tvContent;

  @NonNull
  public final ShapeTextView tvCount;

  @NonNull
  public final ShapeTextView tvMessage;

  @NonNull
  public final ShapeTextView tvTime;

  /**
   * Stores the given references without checking them, so any caller other than bind must make
   * sure each view exists and has the declared type.
   */
  public AdapterChatListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeFrameLayout flCp, @NonNull ImageFilterView ivAvatar, @NonNull ImageView ivBg,
      @NonNull ShapeTextView tvContent, @NonNull ShapeTextView tvCount,
      @NonNull ShapeTextView tvMessage, @NonNull ShapeTextView tvTime) {
    this.rootView = rootView;
    this.flCp = flCp;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; an attached result comes only from the explicit
    // addView, which throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.adapter_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChatListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    // Lookups run fl_cp, iv_avatar, iv_bg, tv_content, tv_count, tv_message, tv_time; a failure
    // breaks out with id still holding the id that could not be found.
    missingId: {
      id = R.id.fl_cp;
      ShapeFrameLayout flCp = ViewBindings.findChildViewById(rootView, id);
      if (flCp == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ShapeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_count;
      ShapeTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // Example: if all ids up to tv_count are found but tv_message is missing, id is
      // R.id.tv_message here, and tv_time is never checked.
      id = R.id.tv_message;
      ShapeTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_time;
      ShapeTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type fails here, only
      // after all seven lookups succeeded.
      return new AdapterChatListBinding((ConstraintLayout) rootView, flCp, ivAvatar, ivBg,
          tvContent, tvCount, tvMessage, tvTime);
    }
    // getResourceName resolves the stored id into its package:type/entry name, which the message
    // below includes so the missing view can be traced in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
