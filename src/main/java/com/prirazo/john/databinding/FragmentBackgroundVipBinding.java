/*
 * Gives typed access to the fragment_background_vip layout: View btnClose, View btnSubscribe, View
 * item1, View item2, View item3 under a LinearLayout root. bind checks the children in order and
 * throws on the first one that is missing.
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
 * Built only by bind through the private constructor, so each of the five view fields is non-null
 * and all of them belong to one fragment_background_vip tree.
 */
public final class FragmentBackgroundVipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View btnClose;

  @NonNull
  public final View btnSubscribe;

  @NonNull
  public final View item1;

  @NonNull
  public final View item2;

  @NonNull
  public final View item3;

  /**
   * Plain assignment with no checks; bind has already rejected null for every argument.
   */
  private FragmentBackgroundVipBinding(@NonNull LinearLayout rootView, @NonNull View btnClose,
      @NonNull View btnSubscribe, @NonNull View item1, @NonNull View item2, @NonNull View item3) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSubscribe = btnSubscribe;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so the root's layout params from the XML are not
   * resolved against a parent.
   */
  @NonNull
  public static FragmentBackgroundVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackgroundVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when attachToParent is true, which keeps root as the inflated layout
    // root that bind needs, instead of the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_background_vip, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackgroundVipBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    // Views are looked up in field order: btnClose, btnSubscribe, item1, item2, item3. Only the
    // first missing one is reported, so a layout missing both item1 and item3 reports item1 alone.
    missingId: {
      id = R.id.btnClose;
      View btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSubscribe;
      View btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.item1;
      View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      View item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      View item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException after all
      // the lookups pass.
      return new FragmentBackgroundVipBinding((LinearLayout) rootView, btnClose, btnSubscribe,
          item1, item2, item3);
    }
    // getResourceName gives the package-qualified name of id, for example the name of R.id.item2
    // when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
