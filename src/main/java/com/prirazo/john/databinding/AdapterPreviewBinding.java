/*
 * Gives typed access to the adapter_preview layout: View b, ImageView c, ImageView d, TextView e,
 * TextView f, View g under a LinearLayout root. bind checks the children in order and throws on the
 * first one that is missing.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soleman.boylove.R;

/**
 * Either inflate overload ends in bind, and bind alone calls the private constructor, so any
 * instance holds six non-null children of one root. A caller holding an already inflated view can
 * call bind directly instead. The six lookups run in declaration order, so the order of the blocks
 * in bind sets which id an error names.
 */
public final class AdapterPreviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View b;

  @NonNull
  public final ImageView c;

  @NonNull
  public final ImageView d;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView f;

  @NonNull
  public final View g;

  private AdapterPreviewBinding(@NonNull LinearLayout rootView, @NonNull View b,
      @NonNull ImageView c, @NonNull ImageView d, @NonNull TextView e, @NonNull TextView f,
      @NonNull View g) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows ViewBinding's View return to LinearLayout, the type bind casts the root to.
    return rootView;
  }

  @NonNull
  public static AdapterPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not parent, is returned because attach is false here even when
    // attachToParent is true; adding it is done by hand.
    View root = inflater.inflate(R.layout.adapter_preview, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPreviewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.b;
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      // The local's declared type picks the generic result type, so a view of another class under
      // this id throws ClassCastException here.
      ImageView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      ImageView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      TextView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.g;
      View g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      return new AdapterPreviewBinding((LinearLayout) rootView, b, c, d, e, f, g);
    }
    // Example: if e is absent, b, c and d pass, id is left at R.id.e, and the message names that
    // resource even if f and g are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
