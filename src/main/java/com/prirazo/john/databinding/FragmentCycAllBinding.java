/*
 * Binds the fragment_cyc_all layout to typed fields. inflate builds the tree, and bind checks ten
 * children by id, in a fixed order, before calling the constructor. Only five children plus the
 * root become fields: average, emptyL, longest, rv and shortest. averageL, longL, shortL and the
 * nextMonth and preMonth images must exist but are not kept, so callers needing them must find
 * them again from getRoot. The first absent child makes bind throw, so a partial binding is never
 * returned.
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

import com.prirazo.john.base.widget.FixedRecyclerView;
import com.bravonor.shape.widget.ShapeLinearLayout;
import com.bravonor.shape.widget.ShapeTextView;
import com.soleman.boylove.R;

public final class FragmentCycAllBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeTextView average;

  @NonNull
  public final LinearLayout emptyL;

  @NonNull
  public final ShapeTextView longest;

  /**
   * rv uses the project's FixedRecyclerView type, and bind assigns the lookup to that type. A
   * layout element of a different class under this id would fail with ClassCastException at that
   * assignment.
   */
  @NonNull
  public final FixedRecyclerView rv;

  @NonNull
  public final ShapeTextView shortest;

  public FragmentCycAllBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView average,
      @NonNull LinearLayout emptyL, @NonNull ShapeTextView longest,
      @NonNull FixedRecyclerView rv, @NonNull ShapeTextView shortest) {
    this.rootView = rootView;
    this.average = average;
    this.emptyL = emptyL;
    this.longest = longest;
    this.rv = rv;
    this.shortest = shortest;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCycAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCycAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so bind works on the layout root. The next
    // lines attach it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cyc_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCycAllBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.average;
      ShapeTextView average = ViewBindings.findChildViewById(rootView, id);
      if (average == null) {
        break missingId;
      }

      id = R.id.averageL;
      ShapeLinearLayout averageL = ViewBindings.findChildViewById(rootView, id);
      if (averageL == null) {
        break missingId;
      }

      id = R.id.emptyL;
      LinearLayout emptyL = ViewBindings.findChildViewById(rootView, id);
      if (emptyL == null) {
        break missingId;
      }

      id = R.id.longL;
      ShapeLinearLayout longL = ViewBindings.findChildViewById(rootView, id);
      if (longL == null) {
        break missingId;
      }

      id = R.id.longest;
      ShapeTextView longest = ViewBindings.findChildViewById(rootView, id);
      if (longest == null) {
        break missingId;
      }

      // nextMonth and preMonth are required image views here even though this binding exposes no
      // field for them.
      id = R.id.nextMonth;
      ImageView nextMonth = ViewBindings.findChildViewById(rootView, id);
      if (nextMonth == null) {
        break missingId;
      }

      id = R.id.preMonth;
      ImageView preMonth = ViewBindings.findChildViewById(rootView, id);
      if (preMonth == null) {
        break missingId;
      }

      id = R.id.rv;
      FixedRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.shortL;
      ShapeLinearLayout shortL = ViewBindings.findChildViewById(rootView, id);
      if (shortL == null) {
        break missingId;
      }

      id = R.id.shortest;
      ShapeTextView shortest = ViewBindings.findChildViewById(rootView, id);
      if (shortest == null) {
        break missingId;
      }

      // The root cast requires the layout's outer element to be a LinearLayout. The other checked
      // views are left out of this call.
      return new FragmentCycAllBinding((LinearLayout) rootView, average, emptyL, longest, rv,
          shortest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
