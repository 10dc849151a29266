/*
 * Gives typed access to the widget_search_history layout: View openSearch, SearchFlowLayout
 * tagLayout under a LinearLayout root. bind checks the children in order and throws on the first
 * one that is missing.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirazo.john.ui.main.SearchFlowLayout;

import com.soleman.boylove.R;

public final class WidgetSearchHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View openSearch;

  @NonNull
  public final SearchFlowLayout tagLayout;

  private WidgetSearchHistoryBinding(@NonNull LinearLayout rootView, @NonNull View openSearch,
      @NonNull SearchFlowLayout tagLayout) {
    this.rootView = rootView;
    this.openSearch = openSearch;
    this.tagLayout = tagLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSearchHistoryBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.openSearch;
      View openSearch = ViewBindings.findChildViewById(rootView, id);
      if (openSearch == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      SearchFlowLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      return new WidgetSearchHistoryBinding((LinearLayout) rootView, openSearch, tagLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
