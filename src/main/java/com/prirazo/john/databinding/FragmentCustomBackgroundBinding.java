/*
 * Binds the fragment_custom_background layout. inflate creates the tree from that layout, and bind
 * fetches its list RecyclerView and lottie animation view by id before building the holder. Both
 * children are required. The root must be a FrameLayout, because bind casts it to one.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.soleman.boylove.R;

public final class FragmentCustomBackgroundBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LottieAnimationView lottie;

  public FragmentCustomBackgroundBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView list, @NonNull LottieAnimationView lottie) {
    this.rootView = rootView;
    this.list = list;
    this.lottie = lottie;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so the returned value is the layout root, not the
    // parent. A null parent is fine only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_custom_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomBackgroundBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // If list is missing, id still equals R.id.list at the break, so the thrown message names list
    // and never reaches lottie.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      return new FragmentCustomBackgroundBinding((FrameLayout) rootView, list, lottie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
