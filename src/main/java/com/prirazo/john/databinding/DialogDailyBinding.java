/*
 * Gives typed access to the dialog_daily layout: TextView b, View c, ImageView d, View e,
 * RecyclerView f, TextView g, View h under a LinearLayout root. bind checks the children in order
 * and throws on the first one that is missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soleman.boylove.R;

/**
 * Every instance comes from bind, since the constructor is private, so each of the seven children
 * was found under the root before the binding was built.
 */
public final class DialogDailyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView b;

  @NonNull
  public final View c;

  @NonNull
  public final ImageView d;

  @NonNull
  public final View e;

  @NonNull
  public final RecyclerView f;

  @NonNull
  public final TextView g;

  @NonNull
  public final View h;

  /**
   * Stores the views bind resolved, in the same order as the lookups, without checks.
   */
  private DialogDailyBinding(@NonNull LinearLayout rootView, @NonNull TextView b, @NonNull View c,
      @NonNull ImageView d, @NonNull View e, @NonNull RecyclerView f, @NonNull TextView g,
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
  public static DialogDailyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflater cannot turn the root's layout_ attributes into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; it is added by hand below, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDailyBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    missingId: {
      // Only views below rootView are searched; a rootView that is not a ViewGroup fails on this
      // first lookup, and b is reported as missing.
      id = R.id.b;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      View c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      ImageView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      View e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      // The result is cast to RecyclerView on assignment, so a view with this id of another class
      // throws ClassCastException rather than breaking out.
      RecyclerView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.g;
      TextView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.h;
      View h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root must be a LinearLayout for the
      // cast.
      return new DialogDailyBinding((LinearLayout) rootView, b, c, d, e, f, g, h);
    }
    // Example: if f is absent, id remains R.id.f, the message names f, and g and h are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
