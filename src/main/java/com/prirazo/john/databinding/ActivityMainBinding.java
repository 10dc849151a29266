/*
 * Gives typed access to the activity_main layout: View chat, View create, View discover, View
 * flChat, View flCreate, View flDiscover, View flHome, View flMine, View home, View mine, View
 * tvChat, View tvCreate, View tvDiscover, View tvHome, View tvMine, ViewPager2 viewPager under a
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
 * Instances exist only through bind, which calls the private constructor after all sixteen lookups
 * succeed. Each field therefore refers to a view inside the inflated layout.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout. getRoot hands back this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View chat;

  @NonNull
  public final View create;

  @NonNull
  public final View discover;

  @NonNull
  public final View flChat;

  @NonNull
  public final View flCreate;

  @NonNull
  public final View flDiscover;

  @NonNull
  public final View flHome;

  @NonNull
  public final View flMine;

  @NonNull
  public final View home;

  @NonNull
  public final View mine;

  @NonNull
  public final View tvChat;

  @NonNull
  public final View tvCreate;

  @NonNull
  public final View tvDiscover;

  @NonNull
  public final View tvHome;

  @NonNull
  public final View tvMine;

  /**
   * The only child whose element class matters. Fifteen of the sixteen fields are plain View, so
   * their elements may be any View. This one must be a ViewPager2 or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The parameters bind positionally in field order. Fifteen consecutive ones share the type View,
   * so a swap in the call at the end of bind compiles silently. For example, exchanging flChat and
   * tvChat leaves each field holding the other's view, with no error at run time.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull View chat,
      @NonNull View create, @NonNull View discover, @NonNull View flChat, @NonNull View flCreate,
      @NonNull View flDiscover, @NonNull View flHome, @NonNull View flMine, @NonNull View home,
      @NonNull View mine, @NonNull View tvChat, @NonNull View tvCreate, @NonNull View tvDiscover,
      @NonNull View tvHome, @NonNull View tvMine, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.chat = chat;
    this.create = create;
    this.discover = discover;
    this.flChat = flChat;
    this.flCreate = flCreate;
    this.flDiscover = flDiscover;
    this.flHome = flHome;
    this.flMine = flMine;
    this.home = home;
    this.mine = mine;
    this.tvChat = tvChat;
    this.tvCreate = tvCreate;
    this.tvDiscover = tvDiscover;
    this.tvHome = tvHome;
    this.tvMine = tvMine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching. The root element gets no layout params from its layout_*
    // attributes, since there is no parent to build them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the inflater return the layout's own root. Attaching through the
    // inflater would return parent instead. A non-null parent still gives the root layout params
    // suited to it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException. The
    // root is attached before the lookups start.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.chat;
      // findChildViewById searches the descendants of rootView and returns null for an absent id.
      // Assigning to View never fails on type, so only absence can stop the plain-View lookups.
      View chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.create;
      View create = ViewBindings.findChildViewById(rootView, id);
      if (create == null) {
        break missingId;
      }

      id = R.id.discover;
      View discover = ViewBindings.findChildViewById(rootView, id);
      if (discover == null) {
        break missingId;
      }

      id = R.id.flChat;
      View flChat = ViewBindings.findChildViewById(rootView, id);
      if (flChat == null) {
        break missingId;
      }

      id = R.id.flCreate;
      View flCreate = ViewBindings.findChildViewById(rootView, id);
      if (flCreate == null) {
        break missingId;
      }

      id = R.id.flDiscover;
      View flDiscover = ViewBindings.findChildViewById(rootView, id);
      if (flDiscover == null) {
        break missingId;
      }

      id = R.id.flHome;
      View flHome = ViewBindings.findChildViewById(rootView, id);
      if (flHome == null) {
        break missingId;
      }

      id = R.id.flMine;
      View flMine = ViewBindings.findChildViewById(rootView, id);
      if (flMine == null) {
        break missingId;
      }

      id = R.id.home;
      View home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.mine;
      View mine = ViewBindings.findChildViewById(rootView, id);
      if (mine == null) {
        break missingId;
      }

      id = R.id.tvChat;
      View tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      View tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tvDiscover;
      View tvDiscover = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscover == null) {
        break missingId;
      }

      id = R.id.tvHome;
      View tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvMine;
      View tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      // The last lookup and the only one with a narrower type than View. An element with this id
      // that is not a ViewPager2 throws ClassCastException, not NullPointerException.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only once all sixteen lookups returned views. rootView is cast only now, so a
      // non-LinearLayout root fails after the children pass, and never while one is missing.
      return new ActivityMainBinding((LinearLayout) rootView, chat, create, discover, flChat,
          flCreate, flDiscover, flHome, flMine, home, mine, tvChat, tvCreate, tvDiscover, tvHome,
          tvMine, viewPager);
    }
    // id keeps the value of the lookup that failed. For example, if flHome and tvHome are both
    // missing, the message ends in ":id/flHome", because the first break skips every later lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
