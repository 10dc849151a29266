/*
 * Gives typed access to the item_role_card layout: View a, ImageView b, View badge, View c,
 * ImageView cover, View d, View deleteButton under a LinearLayout root. bind checks the children in
 * order and throws on the first one that is missing.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soleman.boylove.R;

/**
 * Seven children are bound once: b and cover are typed ImageView and the other five are plain
 * View, so only those two lookups can fail on view class.
 */
public final class ItemRoleCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View a;

  @NonNull
  public final ImageView b;

  @NonNull
  public final View badge;

  @NonNull
  public final View c;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final View d;

  @NonNull
  public final View deleteButton;

  /**
   * Only bind calls this, passing views that each passed a null check.
   */
  private ItemRoleCardBinding(@NonNull LinearLayout rootView, @NonNull View a, @NonNull ImageView b,
      @NonNull View badge, @NonNull View c, @NonNull ImageView cover, @NonNull View d,
      @NonNull View deleteButton) {
    this.rootView = rootView;
    this.a = a;
    this.b = b;
    this.badge = badge;
    this.c = c;
    this.cover = cover;
    this.d = d;
    this.deleteButton = deleteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoleCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means inflation applies no layout params, so the root's layout_ attributes are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the row as the return value; attaching is done manually below.
    View root = inflater.inflate(R.layout.item_role_card, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoleCardBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.a;
      View a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
        break missingId;
      }

      id = R.id.b;
      // The generic result is cast to ImageView here, so a non-ImageView under R.id.b throws
      // ClassCastException rather than breaking out.
      ImageView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.badge;
      View badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.c;
      View c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.cover;
      // The same cast applies to cover; a mismatch here throws before deleteButton is ever looked
      // up.
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.d;
      View d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      View deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root cast throws ClassCastException if
      // item_role_card's root is not a LinearLayout.
      return new ItemRoleCardBinding((LinearLayout) rootView, a, b, badge, c, cover, d,
          deleteButton);
    }
    // For example, if a, b and badge are found but c is not, id is R.id.c and the message names
    // id/c.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
