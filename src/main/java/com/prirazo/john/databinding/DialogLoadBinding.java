/*
 * Gives typed access to the dialog_load layout: no child views under a LinearLayout root. bind only
 * casts the root, so getRoot is the whole API.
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
 * No child fields exist, so a binding holds only the root.
 */
public final class DialogLoadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  private DialogLoadBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent. A null
    // parent with attachToParent true throws NullPointerException at the addView below.
    View root = inflater.inflate(R.layout.dialog_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadBinding bind(@NonNull View rootView) {
    // This explicit check is needed because no child lookup runs here to fail on null. Casting
    // null to LinearLayout succeeds, so without the check a binding with a null root would be
    // built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any LinearLayout passes, since no children are checked. A root of another type throws
    // ClassCastException.
    return new DialogLoadBinding((LinearLayout) rootView);
  }
}
