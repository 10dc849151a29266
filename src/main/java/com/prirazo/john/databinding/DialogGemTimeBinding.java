/*
 * Gives typed access to the dialog_gem_time layout: View b, View c, View d, RecyclerView e,
 * RecyclerView f under a LinearLayout root. bind checks the children in order and throws on the
 * first one that is missing.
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
 * Five children are looked up, b to f, and all of them are required. A built binding always has
 * each one set.
 */
public final class DialogGemTimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View b;

  @NonNull
  public final View c;

  @NonNull
  public final View d;

  /**
   * e and f are typed RecyclerView. Their lookups narrow to that type, so another view class under
   * those ids throws ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final RecyclerView e;

  @NonNull
  public final RecyclerView f;

  private DialogGemTimeBinding(@NonNull LinearLayout rootView, @NonNull View b, @NonNull View c,
      @NonNull View d, @NonNull RecyclerView e, @NonNull RecyclerView f) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGemTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGemTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root only when attachToRoot is false, which is why attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.dialog_gem_time, parent, false);
    if (attachToParent) {
      // Asking to attach with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGemTimeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    // The first null lookup breaks to the throw. If d and f are both missing, the message names d.
    missingId: {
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
      RecyclerView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      RecyclerView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      // The LinearLayout cast is applied after every lookup succeeds.
      return new DialogGemTimeBinding((LinearLayout) rootView, b, c, d, e, f);
    }
    // id holds the id whose lookup failed, rendered by getResourceName as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
