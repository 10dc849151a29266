/*
 * Gives typed access to the dialog_gem_type layout: View cancelButton, View closeButton, View
 * confirmButton, RecyclerView typeList under a LinearLayout root. bind checks the children in order
 * and throws on the first one that is missing.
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
 * All four children are required. A built binding always has cancelButton, closeButton,
 * confirmButton and typeList set.
 */
public final class DialogGemTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View cancelButton;

  @NonNull
  public final View closeButton;

  @NonNull
  public final View confirmButton;

  @NonNull
  public final RecyclerView typeList;

  private DialogGemTypeBinding(@NonNull LinearLayout rootView, @NonNull View cancelButton,
      @NonNull View closeButton, @NonNull View confirmButton, @NonNull RecyclerView typeList) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.typeList = typeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGemTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGemTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, because inflate with true
    // would return the parent.
    View root = inflater.inflate(R.layout.dialog_gem_type, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGemTypeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    // Lookups run in field order and stop at the first null. If closeButton and typeList are both
    // missing, only closeButton is reported.
    missingId: {
      id = R.id.cancelButton;
      View cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      View confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.typeList;
      // typeList is cast to RecyclerView by the generic lookup, so another view class under this
      // id throws ClassCastException.
      RecyclerView typeList = ViewBindings.findChildViewById(rootView, id);
      if (typeList == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all four lookups pass.
      return new DialogGemTypeBinding((LinearLayout) rootView, cancelButton, closeButton,
          confirmButton, typeList);
    }
    // Every break comes after an assignment to id, so the name resolved here is the missing
    // child's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
