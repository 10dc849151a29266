/*
 * Gives typed access to the fragment_create_role_five layout: View b, TextView c, View d, View e,
 * RecyclerView f under a LinearLayout root. bind checks the children in order and throws on the
 * first one that is missing.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soleman.boylove.R;

/**
 * Created only through bind, so all five views are non-null and come from one
 * fragment_create_role_five tree.
 */
public final class FragmentCreateRoleFiveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View b;

  @NonNull
  public final TextView c;

  @NonNull
  public final View d;

  @NonNull
  public final View e;

  @NonNull
  public final RecyclerView f;

  /**
   * Assigns the references unchecked, since bind has tested each one for null.
   */
  private FragmentCreateRoleFiveBinding(@NonNull LinearLayout rootView, @NonNull View b,
      @NonNull TextView c, @NonNull View d, @NonNull View e, @NonNull RecyclerView f) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
  }

  /**
   * Returns rootView with its LinearLayout type, so no cast is needed.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attach set to false.
   */
  @NonNull
  public static FragmentCreateRoleFiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateRoleFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that bind receives the layout root; the parent, if given, only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_create_role_five, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateRoleFiveBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.b;
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      // The lookup result is cast to TextView at this assignment, so a view with this id that is
      // not a TextView throws ClassCastException rather than being treated as missing.
      TextView c = ViewBindings.findChildViewById(rootView, id);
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
      // The same assignment-time cast applies here to RecyclerView.
      RecyclerView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentCreateRoleFiveBinding((LinearLayout) rootView, b, c, d, e, f);
    }
    // Example: with b, c and d found and e null, id holds R.id.e, the message names e, and f is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
