/*
 * Wraps the item_background_upload layout. It inflates the layout, checks that the views it needs
 * are present, and exposes the root FrameLayout plus one ImageView. Callers either go through
 * inflate, which always hands off to bind, or call bind directly on a view tree that is already
 * inflated.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravonor.shape.widget.ShapeTextView;
import com.bravonor.shape.widget.ShapeView;
import com.soleman.boylove.R;

public final class ItemBackgroundUploadBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView progress;

  public ItemBackgroundUploadBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView progress) {
    this.rootView = rootView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBackgroundUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackgroundUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params and attaching is done by hand below. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_background_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackgroundUploadBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id holding the first
    // missing view. bg, save_holder and text must exist but are not kept in fields.
    missingId: {
      id = R.id.bg;
      ShapeView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.pro;
      ImageView pro = ViewBindings.findChildViewById(rootView, id);
      if (pro == null) {
        break missingId;
      }

      id = R.id.save_holder;
      ShapeTextView saveHolder = ViewBindings.findChildViewById(rootView, id);
      if (saveHolder == null) {
        break missingId;
      }

      id = R.id.text;
      ShapeTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The view found under R.id.pro becomes the progress field. The cast throws
      // ClassCastException if the root is not a FrameLayout.
      return new ItemBackgroundUploadBinding((FrameLayout) rootView, pro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
