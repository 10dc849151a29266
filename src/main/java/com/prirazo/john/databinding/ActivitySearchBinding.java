/*
 * Gives typed access to the activity_search layout: EditText etSearch, View flContainer, View
 * flResult, View ivBack, RecyclerView rvPopular, SearchHistoryWidget searchHistory, View titleBar,
 * View tvSearch under a LinearLayout root. Screens reach some views under more than one name
 * (searchInput = etSearch), so those names are bound to the same view. bind checks the children in
 * order and throws on the first one that is missing.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirazo.john.ui.main.SearchHistoryWidget;

import com.soleman.boylove.R;

/**
 * Holds one final reference per bound child plus the root, and since the constructor is private,
 * every instance comes out of bind with all of them already found.
 */
public final class ActivitySearchBinding implements ViewBinding {
  /**
   * The top of the inflated tree; bind casts the given root to LinearLayout, so a layout whose top
   * element is another class fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final View flContainer;

  @NonNull
  public final View flResult;

  @NonNull
  public final View ivBack;

  @NonNull
  public final RecyclerView rvPopular;

  /**
   * The lookup in bind casts to SearchHistoryWidget on assignment, so a view of another class
   * carrying this id throws ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final SearchHistoryWidget searchHistory;

  @NonNull
  public final View titleBar;

  @NonNull
  public final View tvSearch;

  @NonNull
  public final EditText searchInput;

  /**
   * Only stores the references and checks nothing, relying on bind to have found each child before
   * calling it.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull View flContainer, @NonNull View flResult, @NonNull View ivBack,
      @NonNull RecyclerView rvPopular, @NonNull SearchHistoryWidget searchHistory,
      @NonNull View titleBar, @NonNull View tvSearch, @NonNull EditText searchInput) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flContainer = flContainer;
    this.flResult = flResult;
    this.ivBack = ivBack;
    this.rvPopular = rvPopular;
    this.searchHistory = searchHistory;
    this.titleBar = titleBar;
    this.tvSearch = tvSearch;
    this.searchInput = searchInput;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout and hands back the same
   * root object on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build LayoutParams from, so the root's
   * layout_ attributes are not applied; use the three-argument form when a container is known.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater create LayoutParams from it without
    // adding the view, which the next step does only on request.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // A true flag requires a non-null parent, otherwise the addView call throws
    // NullPointerException; the view is appended after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflating means a layout lacking one of the expected ids fails here, not
    // later when a field is used.
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    // The block always ends in a return, so control can reach the statements after it only through
    // a break, that is, only when a view was not found.
    missingId: {
      id = R.id.etSearch;
      // findChildViewById is generic, so the result is cast to EditText on assignment; a different
      // class under this id throws ClassCastException at this line.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flContainer;
      View flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.flResult;
      View flResult = ViewBindings.findChildViewById(rootView, id);
      if (flResult == null) {
        break missingId;
      }

      id = R.id.ivBack;
      View ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvPopular;
      RecyclerView rvPopular = ViewBindings.findChildViewById(rootView, id);
      if (rvPopular == null) {
        break missingId;
      }

      id = R.id.searchHistory;
      SearchHistoryWidget searchHistory = ViewBindings.findChildViewById(rootView, id);
      if (searchHistory == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      View tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of the wrong class that also
      // lacks a child reports the missing child first.
      return new ActivitySearchBinding((LinearLayout) rootView, etSearch, flContainer, flResult,
          ivBack, rvPopular, searchHistory, titleBar, tvSearch, etSearch);
    }
    // getResourceName returns the full package:type/entry form, so a missing tvSearch yields a
    // message ending in "<package>:id/tvSearch".
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces as a NullPointerException, not a resource exception, so a caller
    // must catch that type to handle a mismatched layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
