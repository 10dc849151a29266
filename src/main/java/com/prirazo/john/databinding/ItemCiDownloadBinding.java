/*
 * Binds the item_ci_download layout: a ConstraintLayout root with a selector ImageView, an
 * ImageFilterView image, a ShapeButton and a ShapeView stroke. inflate produces the view tree and
 * bind resolves each child by id. It fails fast with a NullPointerException naming the first
 * absent view.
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
import com.bravonor.shape.widget.ShapeView;
import com.soleman.boylove.R;

public final class ItemCiDownloadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the view with id icSelector, so the field name and the layout id differ.
   */
  @NonNull
  public final ImageView selectorIcon;

  @NonNull
  public final ImageFilterView image;

  /**
   * Filled from the view with id report.
   */
  @NonNull
  public final ShapeButton reportButton;

  @NonNull
  public final ShapeView stroke;

  public ItemCiDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView selectorIcon, @NonNull ImageFilterView image,
      @NonNull ShapeButton reportButton, @NonNull ShapeView stroke) {
    this.rootView = rootView;
    this.selectorIcon = selectorIcon;
    this.image = image;
    this.reportButton = reportButton;
    this.stroke = stroke;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCiDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCiDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true, the root is then appended to the end of
    // parent's children.
    View root = inflater.inflate(R.layout.item_ci_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCiDownloadBinding bind(@NonNull View rootView) {
    int id;
    // Every assignment to id comes before its lookup, so on a break the message names exactly the
    // view that was missing. For example, it names R.id.report if icSelector and image were found.
    missingId: {
      id = R.id.icSelector;
      ImageView icSelector = ViewBindings.findChildViewById(rootView, id);
      if (icSelector == null) {
        break missingId;
      }

      id = R.id.image;
      ImageFilterView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.report;
      ShapeButton report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.stroke;
      ShapeView stroke = ViewBindings.findChildViewById(rootView, id);
      if (stroke == null) {
        break missingId;
      }

      // Constructor arguments follow the field order: selector icon, image, report button, stroke.
      return new ItemCiDownloadBinding((ConstraintLayout) rootView, icSelector, image, report,
          stroke);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
