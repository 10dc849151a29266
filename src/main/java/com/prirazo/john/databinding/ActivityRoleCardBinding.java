/*
 * Gives typed access to the activity_role_card layout: View b, TabLayout c, TextView d, View e,
 * ViewPager2 f under a LinearLayout root. bind checks the children in order and throws on the first
 * one that is missing.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.soleman.boylove.R;

/**
 * Only bind creates an instance, since the constructor is private; the five child fields are final
 * and each is set from its own lookup.
 */
public final class ActivityRoleCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View b;

  @NonNull
  public final TabLayout c;

  @NonNull
  public final TextView d;

  @NonNull
  public final View e;

  @NonNull
  public final ViewPager2 f;

  private ActivityRoleCardBinding(@NonNull LinearLayout rootView, @NonNull View b,
      @NonNull TabLayout c, @NonNull TextView d, @NonNull View e, @NonNull ViewPager2 f) {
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
  public static ActivityRoleCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the LinearLayout root itself is returned for bind; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_role_card, parent, false);
    if (attachToParent) {
      // Runs only with attachToParent true, which requires a non-null parent or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoleCardBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.b;
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      // Cast to TabLayout on assignment, so another widget type under the id c throws
      // ClassCastException instead of the missing-id message.
      TabLayout c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      View e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      // Cast to ViewPager2 on assignment, with the same rule as the TabLayout lookup above.
      ViewPager2 f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all five
      // lookups pass.
      return new ActivityRoleCardBinding((LinearLayout) rootView, b, c, d, e, f);
    }
    // Reached only through a break; if both d and f are absent, the message names d, because it is
    // looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
