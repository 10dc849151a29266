/*
 * Gives typed access to the fragment_cyc_year_page layout: RecyclerView recyclerView, TextView
 * tvAverageDays, TextView tvMaxDays, TextView tvMinDays, View emptyView, View contentView under a
 * LinearLayout root. Screens reach some views under more than one name (avgDays = tvAverageDays,
 * maxDays = tvMaxDays, minDays = tvMinDays), so those names are bound to the same view. bind checks
 * the children in order and throws on the first one that is missing.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soleman.boylove.R;

public final class FragmentCycYearPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAverageDays;

  @NonNull
  public final TextView tvMaxDays;

  @NonNull
  public final TextView tvMinDays;

  @NonNull
  public final View emptyView;

  @NonNull
  public final View contentView;

  @NonNull
  public final TextView avgDays;

  @NonNull
  public final TextView maxDays;

  @NonNull
  public final TextView minDays;

  private FragmentCycYearPageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAverageDays,
      @NonNull TextView tvMaxDays, @NonNull TextView tvMinDays, @NonNull View emptyView,
      @NonNull View contentView, @NonNull TextView avgDays, @NonNull TextView maxDays,
      @NonNull TextView minDays) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvAverageDays = tvAverageDays;
    this.tvMaxDays = tvMaxDays;
    this.tvMinDays = tvMinDays;
    this.emptyView = emptyView;
    this.contentView = contentView;
    this.avgDays = avgDays;
    this.maxDays = maxDays;
    this.minDays = minDays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCycYearPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCycYearPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cyc_year_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCycYearPageBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAverageDays;
      TextView tvAverageDays = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageDays == null) {
        break missingId;
      }

      id = R.id.tvMaxDays;
      TextView tvMaxDays = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxDays == null) {
        break missingId;
      }

      id = R.id.tvMinDays;
      TextView tvMinDays = ViewBindings.findChildViewById(rootView, id);
      if (tvMinDays == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.contentView;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      return new FragmentCycYearPageBinding((LinearLayout) rootView, recyclerView, tvAverageDays,
          tvMaxDays, tvMinDays, emptyView, contentView, tvAverageDays, tvMaxDays, tvMinDays);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
