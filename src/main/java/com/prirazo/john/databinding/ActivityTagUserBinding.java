/*
 * Gives typed access to the activity_tag_user layout: TextView btnSubmit, RecyclerView
 * recyclerView, TextView tvSkip under a LinearLayout root. bind checks the children in order and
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
 * Keeps final references to three bound children and the root; the private constructor leaves bind
 * as the only source of instances.
 */
public final class ActivityTagUserBinding implements ViewBinding {
  /**
   * The inflated top view, which bind casts to LinearLayout, throwing ClassCastException for
   * another class.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSkip;

  /**
   * Stores the references without checks; bind has already found each one.
   */
  private ActivityTagUserBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.recyclerView = recyclerView;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no LayoutParams from a container.
   */
  @NonNull
  public static ActivityTagUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTagUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets LayoutParams come from it while the add stays
    // optional.
    View root = inflater.inflate(R.layout.activity_tag_user, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTagUserBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    // The block always ends in a return, so the code after it is reached only through a break.
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so an absent child is reported
      // first.
      return new ActivityTagUserBinding((LinearLayout) rootView, btnSubmit, recyclerView, tvSkip);
    }
    // getResourceName yields package:type/entry, e.g. an absent tvSkip gives a message ending in
    // "<package>:id/tvSkip".
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException rather than a resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
