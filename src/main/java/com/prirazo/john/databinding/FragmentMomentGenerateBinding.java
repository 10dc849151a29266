/*
 * Gives typed access to the fragment_moment_generate layout: View b, View c, View d, ProgressBar e,
 * View f, View g, TextSwitcher h, TextView i, View j under a LinearLayout root. bind checks the
 * children in order and throws on the first one that is missing.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soleman.boylove.R;

/**
 * Built only by bind via the private constructor, so each field holds a view found under the root
 * at binding time.
 */
public final class FragmentMomentGenerateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View b;

  @NonNull
  public final View c;

  @NonNull
  public final View d;

  @NonNull
  public final ProgressBar e;

  @NonNull
  public final View f;

  @NonNull
  public final View g;

  @NonNull
  public final TextSwitcher h;

  @NonNull
  public final TextView i;

  @NonNull
  public final View j;

  /**
   * Stores the views bind already found and checks nothing itself, so the non-null promise on the
   * fields depends on bind being the only caller.
   */
  private FragmentMomentGenerateBinding(@NonNull LinearLayout rootView, @NonNull View b,
      @NonNull View c, @NonNull View d, @NonNull ProgressBar e, @NonNull View f, @NonNull View g,
      @NonNull TextSwitcher h, @NonNull TextView i, @NonNull View j) {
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentGenerateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so layout_
    // attributes on the root element are not applied and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent still supplies layout params
    // for the root. addView below does the attaching, and it throws NullPointerException if
    // attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.fragment_moment_generate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentGenerateBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.b;
      // The generic result is cast to the variable's type at this assignment, so a view with this
      // id but of an unrelated class throws ClassCastException instead of breaking.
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
      ProgressBar e = ViewBindings.findChildViewById(rootView, id);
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
      TextSwitcher h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.i;
      TextView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.j;
      View j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root cast still throws ClassCastException
      // if the view passed in is not a LinearLayout.
      return new FragmentMomentGenerateBinding((LinearLayout) rootView, b, c, d, e, f, g, h, i, j);
    }
    // Reached only through a break, so id holds the first missing view in lookup order. If both c
    // and j are absent, the message names c, as a resource name in package:type/entry form ending
    // in id/c.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
