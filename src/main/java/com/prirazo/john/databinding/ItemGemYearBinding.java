/*
 * Gives typed access to the item_gem_year layout: no child views under a TextView root. bind only
 * casts the root, so getRoot is the whole API.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soleman.boylove.R;

/**
 * Built only through bind, as the constructor is private; the single field is the root itself.
 */
public final class ItemGemYearBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  private ItemGemYearBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGemYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGemYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false because inflate would otherwise return the parent instead of
    // the new row, and bind needs the row.
    View root = inflater.inflate(R.layout.item_gem_year, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGemYearBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, so null is rejected here explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemGemYearBinding((TextView) rootView);
  }
}
