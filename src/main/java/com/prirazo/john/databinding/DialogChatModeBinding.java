/*
 * Gives typed access to the dialog_chat_mode layout: View b, View c, View d, View e, View f, View
 * g, View h, View i, View j, View k, View l under a LinearLayout root. bind checks the children in
 * order and throws on the first one that is missing.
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

import com.soleman.boylove.R;

/**
 * Either inflate overload ends in bind, which is the single caller of the private constructor, so
 * every instance holds eleven non-null children of one LinearLayout root. All eleven are requested
 * as plain View, so no lookup can fail on widget class; a failure comes from an absent id or from
 * the root cast. Lookups run b through l in that order, and the fields are final.
 */
public final class DialogChatModeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View b;

  @NonNull
  public final View c;

  @NonNull
  public final View d;

  @NonNull
  public final View e;

  @NonNull
  public final View f;

  @NonNull
  public final View g;

  @NonNull
  public final View h;

  @NonNull
  public final View i;

  @NonNull
  public final View j;

  @NonNull
  public final View k;

  @NonNull
  public final View l;

  /**
   * Private, so the only way in is through bind's checks.
   */
  private DialogChatModeBinding(@NonNull LinearLayout rootView, @NonNull View b, @NonNull View c,
      @NonNull View d, @NonNull View e, @NonNull View f, @NonNull View g, @NonNull View h,
      @NonNull View i, @NonNull View j, @NonNull View k, @NonNull View l) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns bind's argument as LinearLayout.
    return rootView;
  }

  @NonNull
  public static DialogChatModeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the returned view is the layout root itself; attaching, if asked for,
    // follows.
    View root = inflater.inflate(R.layout.dialog_chat_mode, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatModeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.b;
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        // Breaking leaves id at R.id.b, the value the message below resolves.
        break missingId;
      }

      id = R.id.c;
      View c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      View d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      View e = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.h;
      View h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.i;
      View i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.j;
      View j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.k;
      View k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.l;
      View l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      // All eleven children exist; only now is the root cast, so a root of another type throws
      // ClassCastException here.
      return new DialogChatModeBinding((LinearLayout) rootView, b, c, d, e, f, g, h, i, j, k, l);
    }
    // For example, with b through j found and k absent, id is R.id.k, and getResourceName yields
    // its name for the message even if l is absent as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
