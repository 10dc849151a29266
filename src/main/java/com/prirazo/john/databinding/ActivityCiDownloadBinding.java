/*
 * Binds the activity_ci_download layout. inflate builds the tree, and bind checks the five
 * required children (download, edit, icBack, rv and topL) in that order. The constructor then
 * stores them as final fields alongside the LinearLayout root. A missing view ends binding with an
 * exception naming the resource, so no field is ever null.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravonor.shape.widget.ShapeButton;
import com.soleman.boylove.R;

public final class ActivityCiDownloadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeButton download;

  @NonNull
  public final ShapeButton edit;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final LinearLayout topL;

  public ActivityCiDownloadBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton download,
      @NonNull ShapeButton edit, @NonNull ImageView icBack, @NonNull RecyclerView rv,
      @NonNull LinearLayout topL) {
    this.rootView = rootView;
    this.download = download;
    this.edit = edit;
    this.icBack = icBack;
    this.rv = rv;
    this.topL = topL;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCiDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCiDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attaching, when asked for, happens through
    // addView, so the returned root is always the layout itself and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_ci_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCiDownloadBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id left at the missing value. For example,
    // with no rv in the layout, id is R.id.rv when the block ends.
    missingId: {
      id = R.id.download;
      ShapeButton download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.edit;
      ShapeButton edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.icBack;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.topL;
      LinearLayout topL = ViewBindings.findChildViewById(rootView, id);
      if (topL == null) {
        break missingId;
      }

      // The cast requires the root of activity_ci_download to be a LinearLayout.
      return new ActivityCiDownloadBinding((LinearLayout) rootView, download, edit, icBack, rv,
          topL);
    }
    // The id is resolved to its resource name and thrown as a NullPointerException, so a broken
    // layout fails during binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
