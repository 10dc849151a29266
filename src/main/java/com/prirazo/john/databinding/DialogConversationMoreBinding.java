/*
 * Gives typed access to the dialog_conversation_more layout: View b, View c, View d, TextView e,
 * View f, View g, View h under a LinearLayout root. bind checks the children in order and throws on
 * the first one that is missing.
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
 * Seven children must all be found before an instance exists; the constructor is private and every
 * inflate path goes through bind.
 */
public final class DialogConversationMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View b;

  @NonNull
  public final View c;

  @NonNull
  public final View d;

  @NonNull
  public final TextView e;

  @NonNull
  public final View f;

  @NonNull
  public final View g;

  @NonNull
  public final View h;

  /**
   * Receives the views in bind's lookup order and assigns each to its field unchanged.
   */
  private DialogConversationMoreBinding(@NonNull LinearLayout rootView, @NonNull View b,
      @NonNull View c, @NonNull View d, @NonNull TextView e, @NonNull View f, @NonNull View g,
      @NonNull View h) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConversationMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without LayoutParams from the XML until some
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConversationMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching is done below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_conversation_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConversationMoreBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    missingId: {
      // Only views below rootView are searched; a rootView that is not a ViewGroup makes this
      // lookup return null, so b is reported.
      id = R.id.b;
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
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
      // e is assigned to a TextView, so a view with this id of another class throws
      // ClassCastException instead of being reported as missing.
      TextView e = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all seven lookups succeeded, and the root must be a LinearLayout for the
      // cast to pass.
      return new DialogConversationMoreBinding((LinearLayout) rootView, b, c, d, e, f, g, h);
    }
    // Example: if g is absent, id still holds R.id.g, so the message names g, and h is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
