/*
 * Binds the item_card layout, a ConstraintLayout holding an ImageFilterView named card and two
 * ShapeTextViews, count and name. inflate creates the view tree and passes it to bind. bind looks
 * up the three children by id and builds the binding, or throws naming the first id it could not
 * find.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravonor.shape.widget.ShapeTextView;
import com.soleman.boylove.R;

public final class ItemCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView card;

  @NonNull
  public final ShapeTextView count;

  @NonNull
  public final ShapeTextView name;

  public ItemCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView card,
      @NonNull ShapeTextView count, @NonNull ShapeTextView name) {
    this.rootView = rootView;
    this.card = card;
    this.count = count;
    this.name = name;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added with
    // parent.addView afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    int id;
    // Order is card, count, name. With card present but count absent, the break leaves id at
    // R.id.count and name is never searched.
    missingId: {
      id = R.id.card;
      ImageFilterView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.count;
      ShapeTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.name;
      ShapeTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires that bind was given a tree whose root is that type;
      // any other type throws ClassCastException.
      return new ItemCardBinding((ConstraintLayout) rootView, card, count, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
