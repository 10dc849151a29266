/*
 * Gives typed access to the dialog_memory layout: View btnClose, RecyclerView rvMemory, View
 * viewDismiss under a LinearLayout root. bind checks the children in order and throws on the first
 * one that is missing.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soleman.boylove.R;

/**
 * Built only by bind, since the constructor is private; each field keeps the view found at bind
 * time.
 */
public final class DialogMemoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View btnClose;

  @NonNull
  public final RecyclerView rvMemory;

  @NonNull
  public final View viewDismiss;

  private DialogMemoryBinding(@NonNull LinearLayout rootView, @NonNull View btnClose,
      @NonNull RecyclerView rvMemory, @NonNull View viewDismiss) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.rvMemory = rvMemory;
    this.viewDismiss = viewDismiss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent with false inflates the root unattached and without layout parameters from any
   * parent.
   */
  @NonNull
  public static DialogMemoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true, addView attaches the root
    // afterward, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_memory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemoryBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.btnClose;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view has the id.
      View btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.rvMemory;
      RecyclerView rvMemory = ViewBindings.findChildViewById(rootView, id);
      if (rvMemory == null) {
        break missingId;
      }

      id = R.id.viewDismiss;
      View viewDismiss = ViewBindings.findChildViewById(rootView, id);
      if (viewDismiss == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a LinearLayout
      // throws ClassCastException instead of the missing-view error.
      return new DialogMemoryBinding((LinearLayout) rootView, btnClose, rvMemory, viewDismiss);
    }
    // Reached only by a break: if btnClose is found but rvMemory is not, id holds R.id.rvMemory,
    // the message names it, and viewDismiss is never sought.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
