/*
 * Gives typed access to the activity_bind_email layout: ShapeTextView c, EditText d, EditText e,
 * View f, View g under a LinearLayout root. bind checks the children in order and throws on the
 * first one that is missing.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravonor.shape.widget.ShapeTextView;

import com.soleman.boylove.R;

/**
 * Binds five children of activity_bind_email under a LinearLayout; the private constructor leaves
 * bind as the only way to build one, so none of the fields can be null.
 */
public final class ActivityBindEmailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeTextView c;

  @NonNull
  public final EditText d;

  @NonNull
  public final EditText e;

  @NonNull
  public final View f;

  @NonNull
  public final View g;

  private ActivityBindEmailBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView c,
      @NonNull EditText d, @NonNull EditText e, @NonNull View f, @NonNull View g) {
    this.rootView = rootView;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params during inflation; with attachToParent true it must be
   * non-null, since addView is called on it directly.
   */
  @NonNull
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bind_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindEmailBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    // Lookups run in the order c, d, e, f, g. The declared type of each local is the cast applied
    // to the found view, so a type mismatch throws ClassCastException instead of reaching the
    // missing-id path.
    missingId: {
      id = R.id.c;
      ShapeTextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      EditText d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      EditText e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      View f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.g;
      View g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      // Example: with all five children found and a FrameLayout root, this cast throws
      // ClassCastException. With d missing, the cast never runs and the message names the d id.
      return new ActivityBindEmailBinding((LinearLayout) rootView, c, d, e, f, g);
    }
    // getResourceName turns the numeric id into a package:type/entry name, which is what the
    // message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
