/*
 * Binds the conversation action layout and exposes six action views, five ShapeTextViews and one
 * GradientTextView, for a caller to wire up. bind looks up seven IDs in order, including a
 * ConstraintLayout Flow helper that must be present but is not kept. It throws a
 * NullPointerException naming the first ID it cannot find. Both inflate overloads inflate without
 * attaching, optionally add the root to a parent, and then bind.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirazo.john.base.widget.GradientTextView;
import com.bravonor.shape.widget.ShapeTextView;
import com.soleman.boylove.R;

public final class LayoutConversationActionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapeTextView copy;

  @NonNull
  public final ShapeTextView delete;

  @NonNull
  public final ShapeTextView download;

  @NonNull
  public final GradientTextView moment;

  @NonNull
  public final ShapeTextView report;

  @NonNull
  public final ShapeTextView transcribe;

  public LayoutConversationActionBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeTextView copy, @NonNull ShapeTextView delete, @NonNull ShapeTextView download,
      @NonNull GradientTextView moment, @NonNull ShapeTextView report,
      @NonNull ShapeTextView transcribe) {
    this.rootView = rootView;
    this.copy = copy;
    this.delete = delete;
    this.download = download;
    this.moment = moment;
    this.report = report;
    this.transcribe = transcribe;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConversationActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConversationActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, reaches bind. Attaching
    // happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_conversation_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConversationActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.copy;
      ShapeTextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.delete;
      ShapeTextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.download;
      ShapeTextView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      // The Flow must exist for binding to succeed, yet it is not stored, so callers can reach it
      // only through getRoot.
      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.moment;
      GradientTextView moment = ViewBindings.findChildViewById(rootView, id);
      if (moment == null) {
        break missingId;
      }

      id = R.id.report;
      ShapeTextView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.transcribe;
      ShapeTextView transcribe = ViewBindings.findChildViewById(rootView, id);
      if (transcribe == null) {
        break missingId;
      }

      // Arguments follow field order with flow left out. The root cast throws ClassCastException
      // if the root is not a FrameLayout.
      return new LayoutConversationActionBinding((FrameLayout) rootView, copy, delete, download,
          moment, report, transcribe);
    }
    // id still holds the last ID tried, so the message names exactly the view whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
