/*
 * Gives typed access to the fragment_discover layout: View btnWallet, View fragmentContainer, View
 * headerLayout, TextSwitcher hotWordSwitcher, View searchBar, TextView tvPoints under a
 * LinearLayout root. bind checks the children in order and throws on the first one that is missing.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soleman.boylove.R;

/**
 * Every field is final and filled once by bind; a new root needs a new binding from bind or
 * inflate.
 */
public final class FragmentDiscoverBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View btnWallet;

  @NonNull
  public final View fragmentContainer;

  @NonNull
  public final View headerLayout;

  /**
   * Typed as TextSwitcher, so bind converts the found view to that class and a different class
   * under this id fails with ClassCastException.
   */
  @NonNull
  public final TextSwitcher hotWordSwitcher;

  @NonNull
  public final View searchBar;

  @NonNull
  public final TextView tvPoints;

  /**
   * Private; bind is the only caller, and it passes only views that have already been found.
   */
  private FragmentDiscoverBinding(@NonNull LinearLayout rootView, @NonNull View btnWallet,
      @NonNull View fragmentContainer, @NonNull View headerLayout,
      @NonNull TextSwitcher hotWordSwitcher, @NonNull View searchBar, @NonNull TextView tvPoints) {
    this.rootView = rootView;
    this.btnWallet = btnWallet;
    this.fragmentContainer = fragmentContainer;
    this.headerLayout = headerLayout;
    this.hotWordSwitcher = hotWordSwitcher;
    this.searchBar = searchBar;
    this.tvPoints = tvPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout_ attributes on the layout's root element are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; parent, when given, only decides the root's layout params.
    View root = inflater.inflate(R.layout.fragment_discover, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Children are checked after the attach, so a failed lookup leaves the root inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    // The return is this block's only normal exit; any break reaches the throw with id still set
    // to the failed lookup.
    missingId: {
      // Checks stop at the first missing view; if btnWallet and tvPoints are both absent, only
      // btnWallet is named.
      id = R.id.btnWallet;
      View btnWallet = ViewBindings.findChildViewById(rootView, id);
      if (btnWallet == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      View fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.hotWordSwitcher;
      TextSwitcher hotWordSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (hotWordSwitcher == null) {
        break missingId;
      }

      id = R.id.searchBar;
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      // Argument order must match the constructor; the four View-typed slots would still compile
      // if swapped.
      return new FragmentDiscoverBinding((LinearLayout) rootView, btnWallet, fragmentContainer,
          headerLayout, hotWordSwitcher, searchBar, tvPoints);
    }
    // getResourceName turns the numeric id into package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as NullPointerException from bind and from either inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
