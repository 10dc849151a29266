/*
 * Binds the tag item layout, whose root is a ShapeConstraintLayout holding one required text view,
 * tv_tag. inflate builds the tree and hands it to bind, which throws if tv_tag is missing.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravonor.shape.widget.ShapeConstraintLayout;
import com.bravonor.shape.widget.ShapeTextView;
import com.soleman.boylove.R;

public final class AdapterCardTagBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeTextView tvTag;

  public AdapterCardTagBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCardTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCardTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; the view is added to it separately, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_card_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCardTagBinding bind(@NonNull View rootView) {
    // With a single required view there is no labelled block; a null result leads straight to the
    // throw, and the id is repeated there to build the message.
    ShapeTextView tvTag = ViewBindings.findChildViewById(rootView, R.id.tv_tag);
    if (tvTag == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_tag);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a ShapeConstraintLayout root; other root types fail with
    // ClassCastException.
    return new AdapterCardTagBinding((ShapeConstraintLayout) rootView, tvTag);
  }
}
