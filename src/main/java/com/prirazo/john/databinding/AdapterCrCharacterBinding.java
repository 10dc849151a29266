/*
 * Gives typed access to the adapter_cr_character layout: View container, TextView descTv, View
 * icDelete, View ivDelete, View layoutItem, TextView tvName under a LinearLayout root. bind checks
 * the children in order and throws on the first one that is missing.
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
 * Instances come only from bind, since the constructor is private, so every field is non-null once
 * built.
 */
public final class AdapterCrCharacterBinding implements ViewBinding {
  /**
   * This is the same object getRoot returns, and bind has already cast it to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View container;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final View icDelete;

  @NonNull
  public final View ivDelete;

  @NonNull
  public final View layoutItem;

  @NonNull
  public final TextView tvName;

  /**
   * Stores the views bind found without checking them again, so the argument order must match the
   * order bind passes them in.
   */
  private AdapterCrCharacterBinding(@NonNull LinearLayout rootView, @NonNull View container,
      @NonNull TextView descTv, @NonNull View icDelete, @NonNull View ivDelete,
      @NonNull View layoutItem, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.container = container;
    this.descTv = descTv;
    this.icDelete = icDelete;
    this.ivDelete = ivDelete;
    this.layoutItem = layoutItem;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCrCharacterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCrCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the row root comes back for bind
    // rather than the parent; a given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.adapter_cr_character, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, before bind
      // runs; if bind later throws, the root stays added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCrCharacterBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    // Lookups run in field order: with container found and descTv absent, id still holds
    // R.id.descTv at the break, so the message names descTv and icDelete, ivDelete, layoutItem and
    // tvName are never searched.
    missingId: {
      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.icDelete;
      View icDelete = ViewBindings.findChildViewById(rootView, id);
      if (icDelete == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      View ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.layoutItem;
      View layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, and it is reached
      // only after all six children were found.
      return new AdapterCrCharacterBinding((LinearLayout) rootView, container, descTv, icDelete,
          ivDelete, layoutItem, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
