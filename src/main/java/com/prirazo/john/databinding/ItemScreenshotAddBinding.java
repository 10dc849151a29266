/*
 * Gives typed access to the item_screenshot_add layout: no child views under a LinearLayout root.
 * bind only casts the root, so getRoot is the whole API.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soleman.boylove.R;

/**
 * Wraps only the root; bind looks up no children, so any layout whose root is a LinearLayout
 * binds.
 */
public final class ItemScreenshotAddBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  private ItemScreenshotAddBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScreenshotAddBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives no layout params, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScreenshotAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the row, not the parent, and bind then casts that
    // row.
    View root = inflater.inflate(R.layout.item_screenshot_add, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScreenshotAddBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ItemScreenshotAddBinding((LinearLayout) rootView);
  }
}
