/*
 * Binds the item_ci_task layout, whose root is a ShapeConstraintLayout, to fields for an avatar
 * image, several ShapeTextViews, two ShapeButtons and an ImageView. bind walks nine ids in a fixed
 * order, treats every one as required, and builds the binding from eight of them; idL is required
 * but not stored. inflate always funnels into bind, so both entry points share the same checks.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravonor.shape.widget.ShapeButton;
import com.bravonor.shape.widget.ShapeConstraintLayout;
import com.bravonor.shape.widget.ShapeTextView;
import com.soleman.boylove.R;

public final class ItemCiTaskBinding implements ViewBinding {
  /**
   * Typed as ShapeConstraintLayout rather than plain ConstraintLayout, so bind casts the root to
   * that class.
   */
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageFilterView avatar;

  @NonNull
  public final ShapeTextView ciId;

  /**
   * Filled from the view with id copy.
   */
  @NonNull
  public final ShapeButton copyButton;

  /**
   * Filled from the view with id edit.
   */
  @NonNull
  public final ShapeButton editButton;

  @NonNull
  public final ShapeTextView number;

  /**
   * Filled from the view with id report, which is an ImageView in this layout.
   */
  @NonNull
  public final ImageView reportIcon;

  @NonNull
  public final ShapeTextView state;

  @NonNull
  public final ShapeTextView type;

  public ItemCiTaskBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageFilterView avatar, @NonNull ShapeTextView ciId,
      @NonNull ShapeButton copyButton, @NonNull ShapeButton editButton,
      @NonNull ShapeTextView number, @NonNull ImageView reportIcon, @NonNull ShapeTextView state,
      @NonNull ShapeTextView type) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.ciId = ciId;
    this.copyButton = copyButton;
    this.editButton = editButton;
    this.number = number;
    this.reportIcon = reportIcon;
    this.state = state;
    this.type = type;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCiTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCiTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout params here. Attaching is a
    // separate addView call that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ci_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCiTaskBinding bind(@NonNull View rootView) {
    int id;
    // If avatar, ciId, copy and edit are found but idL is not, id holds R.id.idL at the break. The
    // message then names idL, even though idL would never have been stored.
    missingId: {
      id = R.id.avatar;
      ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ciId;
      ShapeTextView ciId = ViewBindings.findChildViewById(rootView, id);
      if (ciId == null) {
        break missingId;
      }

      id = R.id.copy;
      ShapeButton copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.edit;
      ShapeButton edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.idL;
      ConstraintLayout idL = ViewBindings.findChildViewById(rootView, id);
      if (idL == null) {
        break missingId;
      }

      id = R.id.number;
      ShapeTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.report;
      ImageView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.state;
      ShapeTextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.type;
      ShapeTextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // A root that is not a ShapeConstraintLayout, including a plain ConstraintLayout, makes this
      // cast throw ClassCastException.
      return new ItemCiTaskBinding((ShapeConstraintLayout) rootView, avatar, ciId, copy, edit,
          number, report, state, type);
    }
    // Resolving the name needs rootView's Resources, so the message is built only after a lookup
    // fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
