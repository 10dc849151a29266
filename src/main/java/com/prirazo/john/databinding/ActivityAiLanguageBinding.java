/*
 * Gives typed access to the activity_ai_language layout: View btnConfirm, View ivBack, RecyclerView
 * rvLanguages, TextView tvTitle under a LinearLayout root. bind checks the children in order and
 * throws on the first one that is missing.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soleman.boylove.R;

/**
 * Holds the views of one activity_ai_language tree; the constructor is private, so instances come
 * only from bind, and every field is non-null once an instance exists.
 */
public final class ActivityAiLanguageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View btnConfirm;

  @NonNull
  public final View ivBack;

  @NonNull
  public final RecyclerView rvLanguages;

  @NonNull
  public final TextView tvTitle;

  private ActivityAiLanguageBinding(@NonNull LinearLayout rootView, @NonNull View btnConfirm,
      @NonNull View ivBack, @NonNull RecyclerView rvLanguages, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivBack = ivBack;
    this.rvLanguages = rvLanguages;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same LinearLayout that bind received, so adding it to a window shows all four
   * bound children with it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for layout params and is always told not to attach; the root is
   * added afterwards by addView, so attachToParent true with a null parent throws
   * NullPointerException there.
   */
  @NonNull
  public static ActivityAiLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ai_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiLanguageBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      View btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivBack;
      View ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvLanguages;
      RecyclerView rvLanguages = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguages == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four lookups succeed. A root of another type
      // with a missing child reports the missing id first; a root of another type with every child
      // present fails here with ClassCastException.
      return new ActivityAiLanguageBinding((LinearLayout) rootView, btnConfirm, ivBack, rvLanguages,
          tvTitle);
    }
    // Example: btnConfirm and ivBack are found but rvLanguages is absent. The break leaves id at
    // R.id.rvLanguages, getResourceName turns it into a name ending in id/rvLanguages, and tvTitle
    // is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
