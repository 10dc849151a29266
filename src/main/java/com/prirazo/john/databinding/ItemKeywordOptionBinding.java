/*
 * Gives typed access to the item_keyword_option layout: View removeIcon, View rootLayout, TextView
 * textView under a LinearLayout root. bind checks the children in order and throws on the first one
 * that is missing.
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
 * Holds four views fixed at bind time; rootView is the inflated root, while rootLayout is a
 * separate child found by its own id.
 */
public final class ItemKeywordOptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View removeIcon;

  @NonNull
  public final View rootLayout;

  @NonNull
  public final TextView textView;

  /**
   * Private, so bind is the only path that creates a binding, and each looked-up child has passed
   * a null check by then.
   */
  private ItemKeywordOptionBinding(@NonNull LinearLayout rootView, @NonNull View removeIcon,
      @NonNull View rootLayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.removeIcon = removeIcon;
    this.rootLayout = rootLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeywordOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeywordOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new row rather than the parent; attaching happens
    // afterwards.
    View root = inflater.inflate(R.layout.item_keyword_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeywordOptionBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.removeIcon;
      View removeIcon = ViewBindings.findChildViewById(rootView, id);
      if (removeIcon == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      View rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      // findChildViewById is generic, so a view of another class under this id fails with
      // ClassCastException at this assignment, not with a null.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ItemKeywordOptionBinding((LinearLayout) rootView, removeIcon, rootLayout,
          textView);
    }
    // For example, if removeIcon exists but rootLayout does not, id holds R.id.rootLayout and the
    // message ends with id/rootLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
