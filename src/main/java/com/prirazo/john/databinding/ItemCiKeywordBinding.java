/*
 * Binds the item_ci_keyword layout: a ConstraintLayout root holding an add ShapeButton, an
 * EditText, an ImageView, a RecyclerView and a title ShapeTextView. inflate turns the layout into
 * views, and bind looks up seven ids and returns a binding with five of them. inputL and titleL
 * must be present but are not kept. A missing id ends binding with a NullPointerException naming
 * that id.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravonor.shape.widget.ShapeButton;
import com.bravonor.shape.widget.ShapeLinearLayout;
import com.bravonor.shape.widget.ShapeTextView;
import com.soleman.boylove.R;

public final class ItemCiKeywordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeButton addButton;

  /**
   * Filled from the view with id et.
   */
  @NonNull
  public final EditText editText;

  /**
   * Filled from the view with id icMust.
   */
  @NonNull
  public final ImageView mustIcon;

  /**
   * Filled from the view with id rv. The binding exposes it but sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeTextView title;

  public ItemCiKeywordBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeButton addButton,
      @NonNull EditText editText, @NonNull ImageView mustIcon, @NonNull RecyclerView recyclerView,
      @NonNull ShapeTextView title) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.editText = editText;
    this.mustIcon = mustIcon;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCiKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater does not apply the root's layout_ attributes as
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCiKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ci_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCiKeywordBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in this order: add, et, icMust, inputL, rv, title, titleL. The last id
    // assigned before a break is the one reported.
    missingId: {
      id = R.id.add;
      ShapeButton add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.icMust;
      ImageView icMust = ViewBindings.findChildViewById(rootView, id);
      if (icMust == null) {
        break missingId;
      }

      // inputL is checked only so that the layout must contain it. The local goes out of scope
      // once the binding is built.
      id = R.id.inputL;
      ShapeLinearLayout inputL = ViewBindings.findChildViewById(rootView, id);
      if (inputL == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title;
      ShapeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleL;
      LinearLayout titleL = ViewBindings.findChildViewById(rootView, id);
      if (titleL == null) {
        break missingId;
      }

      return new ItemCiKeywordBinding((ConstraintLayout) rootView, add, et, icMust, rv, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
