/*
 * Binds the in-app notification layout and exposes its root, its close icon and its content text.
 * Creation follows a fixed path: inflate builds the tree detached, optionally adds it to parent,
 * then bind resolves children by id. bind checks four ids in order (close, content, icon and view)
 * and throws NullPointerException naming the first one missing. A layout that lacks icon or view
 * therefore cannot be bound, even though neither is held in a field.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravonor.shape.widget.ShapeConstraintLayout;
import com.bravonor.shape.widget.ShapeTextView;
import com.soleman.boylove.R;

public final class LayoutInAppNotifyBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Resolved from R.id.content as a plain TextView.
   */
  @NonNull
  public final TextView content;

  public LayoutInAppNotifyBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView close, @NonNull TextView content) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInAppNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInAppNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_in_app_notify, parent, false);
    // Attaching happens after a detached inflate. With a null parent and attachToParent true, this
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root may already be attached by the time this runs, so a failure here can leave it inside
   * parent.
   */
  @NonNull
  public static LayoutInAppNotifyBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // icon and view are checked only for presence and assignable type; the constructor below
      // does not receive them.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.view;
      ShapeTextView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must be a ShapeConstraintLayout, or the cast throws ClassCastException.
      return new LayoutInAppNotifyBinding((ShapeConstraintLayout) rootView, close, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
