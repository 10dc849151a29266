/*
 * Binds the scene item layout, whose ConstraintLayout root holds nine child views, all required
 * and all exposed as final fields. inflate creates the tree detached from parent, optionally adds
 * it, then delegates to bind. bind resolves each id in turn and either returns a fully populated
 * binding or throws NullPointerException naming the first absent id. Callers that already hold an
 * inflated root can call bind directly and skip inflation.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirazo.john.ui.chat.widget.MaxHeightNestedScrollView;
import com.prirazo.john.ui.chat.widget.SelectorImageView;
import com.bravonor.shape.widget.ShapeLinearLayout;
import com.bravonor.shape.widget.ShapeTextView;
import com.bravonor.shape.widget.ShapeView;
import com.soleman.boylove.R;

public final class LayoutItemSceneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SelectorImageView arrow;

  /**
   * Typed as ImageFilterView from the ConstraintLayout utils package. The view with id
   * background_image must be that class or a subclass, or the lookup's implicit cast throws
   * ClassCastException.
   */
  @NonNull
  public final ImageFilterView backgroundImage;

  @NonNull
  public final TextView scene;

  /**
   * Bound to id scroll and typed as MaxHeightNestedScrollView. Any other view class under that id
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final MaxHeightNestedScrollView scroll;

  @NonNull
  public final ShapeView shadow;

  /**
   * state_icon, state_layout and state_text are bound as three separate fields, and bind requires
   * all three to be present.
   */
  @NonNull
  public final ImageView stateIcon;

  @NonNull
  public final ShapeLinearLayout stateLayout;

  @NonNull
  public final ShapeTextView stateText;

  @NonNull
  public final ShapeTextView title;

  /**
   * Parameters after the root follow the alphabetical order of the ids that bind resolves: arrow,
   * background_image, scene, scroll, shadow, state_icon, state_layout, state_text, title.
   */
  public LayoutItemSceneBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectorImageView arrow, @NonNull ImageFilterView backgroundImage,
      @NonNull TextView scene, @NonNull MaxHeightNestedScrollView scroll,
      @NonNull ShapeView shadow, @NonNull ImageView stateIcon,
      @NonNull ShapeLinearLayout stateLayout, @NonNull ShapeTextView stateText,
      @NonNull ShapeTextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.backgroundImage = backgroundImage;
    this.scene = scene;
    this.scroll = scroll;
    this.shadow = shadow;
    this.stateIcon = stateIcon;
    this.stateLayout = stateLayout;
    this.stateText = stateText;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are generated for the root until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns this layout's root and parent is used only
    // for layout params.
    View root = inflater.inflate(R.layout.layout_item_scene, parent, false);
    if (attachToParent) {
      // NullPointerException here when attachment is requested with a null parent.
      parent.addView(root);
    }
    // Any missing id throws here, after the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutItemSceneBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first missing one is reported.
    int id;
    // id is overwritten before each lookup so that after a break it names the view not found. For
    // example, if shadow is absent, arrow through scroll resolve, id equals R.id.shadow, and the
    // exception reports shadow.
    missingId: {
      id = R.id.arrow;
      SelectorImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.background_image;
      ImageFilterView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.scene;
      TextView scene = ViewBindings.findChildViewById(rootView, id);
      if (scene == null) {
        break missingId;
      }

      id = R.id.scroll;
      MaxHeightNestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.shadow;
      ShapeView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.state_icon;
      ImageView stateIcon = ViewBindings.findChildViewById(rootView, id);
      if (stateIcon == null) {
        break missingId;
      }

      id = R.id.state_layout;
      ShapeLinearLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.state_text;
      ShapeTextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.title;
      ShapeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast accepts only a ConstraintLayout or a subclass; anything else throws
      // ClassCastException.
      return new LayoutItemSceneBinding((ConstraintLayout) rootView, arrow, backgroundImage, scene,
          scroll, shadow, stateIcon, stateLayout, stateText, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
