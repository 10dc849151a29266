/*
 * Binds the activity_ci_task layout. inflate creates the view tree, and bind locates nine required
 * children, among them four ShapeButton views, a ShapeLinearLayout and a ViewPager2. The
 * constructor stores them beside the LinearLayout root. Fields are final and set once, so a
 * binding stays tied to one view tree. Lookups run in a fixed order, and the first one that fails
 * ends binding with an exception naming that resource.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bravonor.shape.widget.ShapeButton;
import com.bravonor.shape.widget.ShapeLinearLayout;
import com.soleman.boylove.R;

public final class ActivityCiTaskBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeButton all;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ShapeButton done;

  @NonNull
  public final ShapeButton failed;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ShapeLinearLayout notifyL;

  @NonNull
  public final ShapeButton ongoing;

  @NonNull
  public final LinearLayout topL;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Performs no checks of its own; bind guarantees every argument is non-null before calling it.
   */
  public ActivityCiTaskBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton all,
      @NonNull ImageView close, @NonNull ShapeButton done, @NonNull ShapeButton failed,
      @NonNull ImageView icBack, @NonNull ShapeLinearLayout notifyL, @NonNull ShapeButton ongoing,
      @NonNull LinearLayout topL, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.all = all;
    this.close = close;
    this.done = done;
    this.failed = failed;
    this.icBack = icBack;
    this.notifyL = notifyL;
    this.ongoing = ongoing;
    this.topL = topL;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, so the root gets no layout params from any parent.
   */
  @NonNull
  public static ActivityCiTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCiTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets it supply layout params only. attachToParent
    // set to true calls addView on parent, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ci_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCiTaskBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out here, and id then names the missing view. For example, it holds
    // R.id.viewPager2 if the pager is absent but every earlier view was found.
    missingId: {
      id = R.id.all;
      ShapeButton all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.done;
      ShapeButton done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.failed;
      ShapeButton failed = ViewBindings.findChildViewById(rootView, id);
      if (failed == null) {
        break missingId;
      }

      id = R.id.icBack;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.notifyL;
      ShapeLinearLayout notifyL = ViewBindings.findChildViewById(rootView, id);
      if (notifyL == null) {
        break missingId;
      }

      id = R.id.ongoing;
      ShapeButton ongoing = ViewBindings.findChildViewById(rootView, id);
      if (ongoing == null) {
        break missingId;
      }

      id = R.id.topL;
      LinearLayout topL = ViewBindings.findChildViewById(rootView, id);
      if (topL == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast needs the root of activity_ci_task to
      // be a LinearLayout.
      return new ActivityCiTaskBinding((LinearLayout) rootView, all, close, done, failed, icBack,
          notifyL, ongoing, topL, viewPager2);
    }
    // getResourceName turns the numeric id into a readable name, so the NullPointerException says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
