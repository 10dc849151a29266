/*
 * Gives typed access to the adapter_history_popular layout: View ivTag, View layoutTag, TextView
 * tvKeyword, TextView tvTagNumber under a LinearLayout root. bind checks the children in order and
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soleman.boylove.R;

/**
 * Construction runs inflate, then bind, then the private constructor, which only bind calls, so
 * each instance carries four non-null children. The lookups for ivTag and layoutTag ask only for
 * View, while the two text fields are typed TextView. A widget of another class under those two
 * ids fails at assignment with a ClassCastException instead of the missing-view message. Fields
 * are final and set once.
 */
public final class AdapterHistoryPopularBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View ivTag;

  @NonNull
  public final View layoutTag;

  @NonNull
  public final TextView tvKeyword;

  @NonNull
  public final TextView tvTagNumber;

  /**
   * Private, so callers cannot skip the checks in bind.
   */
  private AdapterHistoryPopularBinding(@NonNull LinearLayout rootView, @NonNull View ivTag,
      @NonNull View layoutTag, @NonNull TextView tvKeyword, @NonNull TextView tvTagNumber) {
    this.rootView = rootView;
    this.ivTag = ivTag;
    this.layoutTag = layoutTag;
    this.tvKeyword = tvKeyword;
    this.tvTagNumber = tvTagNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHistoryPopularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since parent.addView is called on it directly.
   */
  @NonNull
  public static AdapterHistoryPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build the root's layout params
    // for that parent yet still return the root.
    View root = inflater.inflate(R.layout.adapter_history_popular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHistoryPopularBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.ivTag;
      View ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.layoutTag;
      View layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.tvKeyword;
      TextView tvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword == null) {
        break missingId;
      }

      id = R.id.tvTagNumber;
      TextView tvTagNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTagNumber == null) {
        break missingId;
      }

      // The cast to LinearLayout happens last, so a root of another class passes all four lookups
      // and then throws.
      return new AdapterHistoryPopularBinding((LinearLayout) rootView, ivTag, layoutTag, tvKeyword,
          tvTagNumber);
    }
    // Reached only through a break; getResourceName turns the saved id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
