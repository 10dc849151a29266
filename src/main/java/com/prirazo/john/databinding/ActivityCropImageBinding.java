/*
 * Gives typed access to the activity_crop_image layout: View backButton, View saveButton, View
 * topBar, UCropView ucropView under a LinearLayout root. bind checks the children in order and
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

import com.yalantis.ucrop.view.UCropView;

import com.soleman.boylove.R;

/**
 * Both inflate overloads pass the new root to bind, which needs all four children before it casts
 * the root to LinearLayout and calls the private constructor. ucropView is the only child kept
 * under its own class, a UCropView from the uCrop library, while the other three are plain View.
 * Since the fields are final, a binding always describes the one tree it was built from.
 */
public final class ActivityCropImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View backButton;

  @NonNull
  public final View saveButton;

  @NonNull
  public final View topBar;

  @NonNull
  public final UCropView ucropView;

  /**
   * Private, so every instance is made by bind after all four lookups succeeded.
   */
  private ActivityCropImageBinding(@NonNull LinearLayout rootView, @NonNull View backButton,
      @NonNull View saveButton, @NonNull View topBar, @NonNull UCropView ucropView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.saveButton = saveButton;
    this.topBar = topBar;
    this.ucropView = ucropView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root; with true it would return the parent, and
    // bind would search from the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.activity_crop_image, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropImageBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.backButton;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.saveButton;
      View saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.ucropView;
      // The generic lookup casts to UCropView on assignment, so a view with this id but another
      // class throws ClassCastException rather than the missing-view error.
      UCropView ucropView = ViewBindings.findChildViewById(rootView, id);
      if (ucropView == null) {
        break missingId;
      }

      return new ActivityCropImageBinding((LinearLayout) rootView, backButton, saveButton, topBar,
          ucropView);
    }
    // Example: if backButton and saveButton are found but topBar is not, id is R.id.topBar here
    // and the exception message ends in id/topBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
