/*
 * Gives typed access to the activity_duet_shot layout: View b, View c, ImageView d, RecyclerView e,
 * RecyclerView f, TextView h, View j, View k, RecyclerView rvTopScene (the same view as f),
 * RecyclerView rvBottomScene (the same view as e), View i, View g under a LinearLayout root. bind
 * checks the children in order and throws on the first one that is missing.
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

public final class ActivityDuetShotBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View b;

  @NonNull
  public final View c;

  @NonNull
  public final ImageView d;

  @NonNull
  public final RecyclerView e;

  @NonNull
  public final RecyclerView f;

  @NonNull
  public final TextView h;

  @NonNull
  public final View j;

  @NonNull
  public final View k;

  @NonNull
  public final RecyclerView rvTopScene;

  @NonNull
  public final RecyclerView rvBottomScene;

  @NonNull
  public final View i;

  @NonNull
  public final View g;

  private ActivityDuetShotBinding(@NonNull LinearLayout rootView, @NonNull View b, @NonNull View c,
      @NonNull ImageView d, @NonNull RecyclerView e, @NonNull RecyclerView f, @NonNull TextView h,
      @NonNull View j, @NonNull View k, @NonNull RecyclerView rvTopScene,
      @NonNull RecyclerView rvBottomScene, @NonNull View i, @NonNull View g) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.h = h;
    this.j = j;
    this.k = k;
    this.rvTopScene = rvTopScene;
    this.rvBottomScene = rvBottomScene;
    this.i = i;
    this.g = g;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDuetShotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDuetShotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_duet_shot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDuetShotBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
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
      ImageView d = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.h;
      TextView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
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

      // The scene list (f) is the top list that a scene picked in the dialog scrolls to, and
      // the pose list (e) the bottom one: one view each, under both names.
      RecyclerView rvTopScene = f;
      RecyclerView rvBottomScene = e;

      id = R.id.i;
      View i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.g;
      View g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      return new ActivityDuetShotBinding((LinearLayout) rootView, b, c, d, e, f, h, j, k,
          rvTopScene, rvBottomScene, i, g);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
