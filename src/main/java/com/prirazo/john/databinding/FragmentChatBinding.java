/*
 * Gives typed access to the fragment_chat layout: View searchButton, View tabChatIndicator, View
 * tabChatText, View tabCollectIndicator, View tabCollectText, ViewPager2 viewPager under a
 * LinearLayout root. bind checks the children in order and throws on the first one that is missing.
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
import androidx.viewpager2.widget.ViewPager2;

import com.soleman.boylove.R;

/**
 * Fields are set once in the private constructor, which only bind reaches, so each one is a
 * non-null view from the same fragment_chat tree.
 */
public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View searchButton;

  @NonNull
  public final View tabChatIndicator;

  @NonNull
  public final View tabChatText;

  @NonNull
  public final View tabCollectIndicator;

  @NonNull
  public final View tabCollectText;

  /**
   * Typed as ViewPager2 rather than View, so the lookup in bind for viewPager also checks that
   * class.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Copies the references without checks; bind passes only values it has already tested for null.
   */
  private FragmentChatBinding(@NonNull LinearLayout rootView, @NonNull View searchButton,
      @NonNull View tabChatIndicator, @NonNull View tabChatText, @NonNull View tabCollectIndicator,
      @NonNull View tabCollectText, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.searchButton = searchButton;
    this.tabChatIndicator = tabChatIndicator;
    this.tabChatText = tabChatText;
    this.tabCollectIndicator = tabCollectIndicator;
    this.tabCollectText = tabCollectText;
    this.viewPager = viewPager;
  }

  /**
   * Returns rootView itself with the narrower LinearLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and then attaches by hand. That way root is the
    // layout root passed to bind, whereas inflating with attach set to true would return the
    // parent.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    // A true flag with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    // The success path returns from inside the block, so the code after it runs only when a break
    // has left the block.
    missingId: {
      id = R.id.searchButton;
      View searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.tabChatIndicator;
      View tabChatIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabChatIndicator == null) {
        break missingId;
      }

      id = R.id.tabChatText;
      View tabChatText = ViewBindings.findChildViewById(rootView, id);
      if (tabChatText == null) {
        break missingId;
      }

      id = R.id.tabCollectIndicator;
      View tabCollectIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabCollectIndicator == null) {
        break missingId;
      }

      id = R.id.tabCollectText;
      View tabCollectText = ViewBindings.findChildViewById(rootView, id);
      if (tabCollectText == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The generic result is cast to ViewPager2 at this assignment, so a view with id viewPager
      // of another class throws ClassCastException instead of breaking out.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check; if the root is another type, it throws
      // ClassCastException even though all six views exist.
      return new FragmentChatBinding((LinearLayout) rootView, searchButton, tabChatIndicator,
          tabChatText, tabCollectIndicator, tabCollectText, viewPager);
    }
    // Example: if searchButton and tabChatIndicator are found but tabChatText is null, id holds
    // R.id.tabChatText, and the three later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
