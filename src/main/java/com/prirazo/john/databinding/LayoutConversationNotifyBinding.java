/*
 * Binds the conversation notify layout and exposes its close image and open button under a
 * ShapeConstraintLayout root. bind requires three children, close, icon and open, in that order,
 * and throws a NullPointerException naming the first one missing. The icon must exist but is not
 * kept as a field.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravonor.shape.widget.ShapeButton;
import com.bravonor.shape.widget.ShapeConstraintLayout;
import com.soleman.boylove.R;

public final class LayoutConversationNotifyBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ShapeButton open;

  public LayoutConversationNotifyBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView close, @NonNull ShapeButton open) {
    this.rootView = rootView;
    this.close = close;
    this.open = open;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConversationNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConversationNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned for binding whether or not a parent is given. When
    // attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_conversation_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConversationNotifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // This is a presence check only: without an icon view the layout fails to bind, but the
      // found ImageView is not passed on.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.open;
      ShapeButton open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      // Only close and open are passed on. The cast throws ClassCastException if the root is not a
      // ShapeConstraintLayout.
      return new LayoutConversationNotifyBinding((ShapeConstraintLayout) rootView, close, open);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
