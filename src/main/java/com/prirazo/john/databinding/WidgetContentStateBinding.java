/*
 * Gives typed access to the widget_content_state layout: TextView action, ImageView icon, TextView
 * message, ProgressBar progress under a LinearLayout root. bind checks the children in order and
 * throws on the first one that is missing.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soleman.boylove.R;

/**
 * Resolves the four children of a widget_content_state tree once and keeps them in final fields.
 * The three-argument inflate creates the tree, optionally adds it to the given parent and returns
 * bind's result; bind may also wrap a tree inflated elsewhere. A binding exists only when all four
 * lookups succeed; otherwise bind throws before any instance is built.
 */
public final class WidgetContentStateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  @NonNull
  public final ProgressBar progress;

  /**
   * Private; bind is the only caller, passing the views in lookup order.
   */
  private WidgetContentStateBinding(@NonNull LinearLayout rootView, @NonNull TextView action,
      @NonNull ImageView icon, @NonNull TextView message, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.action = action;
    this.icon = icon;
    this.message = message;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetContentStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetContentStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards keeps root pointing at the layout's top view,
    // which is what bind must receive.
    View root = inflater.inflate(R.layout.widget_content_state, parent, false);
    // A true flag with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetContentStateBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progress;
      // The generic lookup infers ProgressBar; a view with this id of another class throws
      // ClassCastException at this assignment rather than breaking out.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new WidgetContentStateBinding((LinearLayout) rootView, action, icon, message,
          progress);
    }
    // Only the first missing id in the order action, icon, message, progress is reported; later
    // ones are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
