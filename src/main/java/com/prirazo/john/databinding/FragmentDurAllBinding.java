/*
 * Gives typed access to the fragment_dur_all layout: TextView avgDurationText, View emptyView,
 * TextView maxDurationText, RecyclerView recyclerView, TextView summaryDurationText under a
 * LinearLayout root. bind checks the children in order and throws on the first one that is missing.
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
 * Holds final references set once by bind; a new root needs a new instance.
 */
public final class FragmentDurAllBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView avgDurationText;

  /**
   * Typed only as View, so any view class with this id is accepted.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final TextView maxDurationText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView summaryDurationText;

  /**
   * Private, so every instance has passed all five null checks in bind.
   */
  private FragmentDurAllBinding(@NonNull LinearLayout rootView, @NonNull TextView avgDurationText,
      @NonNull View emptyView, @NonNull TextView maxDurationText,
      @NonNull RecyclerView recyclerView, @NonNull TextView summaryDurationText) {
    this.rootView = rootView;
    this.avgDurationText = avgDurationText;
    this.emptyView = emptyView;
    this.maxDurationText = maxDurationText;
    this.recyclerView = recyclerView;
    this.summaryDurationText = summaryDurationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDurAllBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the layout_ attributes on the layout's root element unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDurAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach in all cases; parent only shapes the root's layout params here.
    View root = inflater.inflate(R.layout.fragment_dur_all, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDurAllBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    // The return is the only normal exit; each break lands on the throw with id holding the failed
    // lookup.
    missingId: {
      // Checks stop at the first miss; with both avgDurationText and summaryDurationText absent,
      // only avgDurationText is reported.
      id = R.id.avgDurationText;
      TextView avgDurationText = ViewBindings.findChildViewById(rootView, id);
      if (avgDurationText == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.maxDurationText;
      TextView maxDurationText = ViewBindings.findChildViewById(rootView, id);
      if (maxDurationText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Last check; if this one passes, every required child was found.
      id = R.id.summaryDurationText;
      TextView summaryDurationText = ViewBindings.findChildViewById(rootView, id);
      if (summaryDurationText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a root of any other class throws ClassCastException
      // even when every child was found.
      return new FragmentDurAllBinding((LinearLayout) rootView, avgDurationText, emptyView,
          maxDurationText, recyclerView, summaryDurationText);
    }
    // getResourceName produces the package:id/name text used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as NullPointerException, so callers of inflate or bind must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
