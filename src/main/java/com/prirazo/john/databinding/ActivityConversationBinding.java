/*
 * Gives typed access to the activity_conversation layout: 20 child views (backButton, inputLayout,
 * menuButton, momentButton, notifyLayout, recyclerView, ...) under a LinearLayout root. Screens
 * reach some views under more than one name (rvMessages = recyclerView, ivBackground = background),
 * so those names are bound to the same view. bind checks the children in order and throws on the
 * first one that is missing.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.prirazo.john.ui.chat.widget.ConversationInputLayout;
import com.prirazo.john.ui.chat.widget.ConversationNotifyLayout;

import com.soleman.boylove.R;

/**
 * Binds activity_conversation with 22 view fields filled from 20 lookups; the private constructor
 * means instances come only from bind.
 */
public final class ActivityConversationBinding implements ViewBinding {
  /**
   * The inflated or given root; getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * backButton, menuButton, robotButton, topBar, cpIcon, loadingView, replyingView and emptyView
   * are plain View, so callers cast them for subclass methods.
   */
  @NonNull
  public final View backButton;

  @NonNull
  public final ConversationInputLayout inputLayout;

  @NonNull
  public final View menuButton;

  /**
   * momentButton, momentAnimView and momentProgress are all LottieAnimationView under three
   * separate ids, so each one is looked up and must exist.
   */
  @NonNull
  public final LottieAnimationView momentButton;

  @NonNull
  public final ConversationNotifyLayout notifyLayout;

  /**
   * Shares its object with rvMessages; calls through either field, such as setting an adapter, act
   * on one RecyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View robotButton;

  @NonNull
  public final View topBar;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView intimacy;

  @NonNull
  public final View cpIcon;

  /**
   * Shares its object with ivBackground, so an image set through one field is what the other field
   * shows.
   */
  @NonNull
  public final ImageView background;

  @NonNull
  public final View loadingView;

  @NonNull
  public final TextView intimacyText;

  @NonNull
  public final View replyingView;

  @NonNull
  public final LottieAnimationView momentAnimView;

  @NonNull
  public final LottieAnimationView momentProgress;

  @NonNull
  public final View emptyView;

  /**
   * Has no lookup of its own in bind; it is filled from the recyclerView local, so the layout
   * needs no separate id for it.
   */
  @NonNull
  public final RecyclerView rvMessages;

  /**
   * Filled from the background local, like rvMessages; it depends only on R.id.background being
   * found.
   */
  @NonNull
  public final ImageView ivBackground;

  /**
   * Parameter order matters: the last two positions take the same objects as recyclerView and
   * background. Many slots share View or TextView types, so a misordered call still compiles.
   */
  private ActivityConversationBinding(@NonNull LinearLayout rootView, @NonNull View backButton,
      @NonNull ConversationInputLayout inputLayout, @NonNull View menuButton,
      @NonNull LottieAnimationView momentButton, @NonNull ConversationNotifyLayout notifyLayout,
      @NonNull RecyclerView recyclerView, @NonNull View robotButton, @NonNull View topBar,
      @NonNull ImageView avatar, @NonNull TextView nickname, @NonNull TextView price,
      @NonNull TextView intimacy, @NonNull View cpIcon, @NonNull ImageView background,
      @NonNull View loadingView, @NonNull TextView intimacyText, @NonNull View replyingView,
      @NonNull LottieAnimationView momentAnimView, @NonNull LottieAnimationView momentProgress,
      @NonNull View emptyView, @NonNull RecyclerView rvMessages, @NonNull ImageView ivBackground) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.inputLayout = inputLayout;
    this.menuButton = menuButton;
    this.momentButton = momentButton;
    this.notifyLayout = notifyLayout;
    this.recyclerView = recyclerView;
    this.robotButton = robotButton;
    this.topBar = topBar;
    this.avatar = avatar;
    this.nickname = nickname;
    this.price = price;
    this.intimacy = intimacy;
    this.cpIcon = cpIcon;
    this.background = background;
    this.loadingView = loadingView;
    this.intimacyText = intimacyText;
    this.replyingView = replyingView;
    this.momentAnimView = momentAnimView;
    this.momentProgress = momentProgress;
    this.emptyView = emptyView;
    this.rvMessages = rvMessages;
    this.ivBackground = ivBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the XML layout params of the root are not applied until it is
   * added somewhere.
   */
  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; the addView below does it, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that is already inflated; a tree from another layout fails at the first of
   * these ids it lacks.
   */
  @NonNull
  public static ActivityConversationBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    // Lookups run from backButton to emptyView in the order written. Each local's declared type
    // casts the generic result, so a wrong class under an id throws ClassCastException instead of
    // the missing-id error.
    missingId: {
      id = R.id.backButton;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      ConversationInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.menuButton;
      View menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.momentButton;
      LottieAnimationView momentButton = ViewBindings.findChildViewById(rootView, id);
      if (momentButton == null) {
        break missingId;
      }

      id = R.id.notifyLayout;
      ConversationNotifyLayout notifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (notifyLayout == null) {
        break missingId;
      }

      // A missing recyclerView is reported under its own name; rvMessages cannot be set without
      // it.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.robotButton;
      View robotButton = ViewBindings.findChildViewById(rootView, id);
      if (robotButton == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.intimacy;
      TextView intimacy = ViewBindings.findChildViewById(rootView, id);
      if (intimacy == null) {
        break missingId;
      }

      id = R.id.cpIcon;
      View cpIcon = ViewBindings.findChildViewById(rootView, id);
      if (cpIcon == null) {
        break missingId;
      }

      // background is looked up once and later supplies two fields.
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.intimacyText;
      TextView intimacyText = ViewBindings.findChildViewById(rootView, id);
      if (intimacyText == null) {
        break missingId;
      }

      id = R.id.replyingView;
      View replyingView = ViewBindings.findChildViewById(rootView, id);
      if (replyingView == null) {
        break missingId;
      }

      id = R.id.momentAnimView;
      LottieAnimationView momentAnimView = ViewBindings.findChildViewById(rootView, id);
      if (momentAnimView == null) {
        break missingId;
      }

      id = R.id.momentProgress;
      LottieAnimationView momentProgress = ViewBindings.findChildViewById(rootView, id);
      if (momentProgress == null) {
        break missingId;
      }

      // emptyView is the twentieth and last lookup, reported only when all nineteen earlier ones
      // were found.
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // Example: with all twenty found, the binding has rvMessages == recyclerView and
      // ivBackground == background both true. The LinearLayout cast runs only here, after every
      // lookup.
      return new ActivityConversationBinding((LinearLayout) rootView, backButton, inputLayout,
          menuButton, momentButton, notifyLayout, recyclerView, robotButton, topBar, avatar,
          nickname, price, intimacy, cpIcon, background, loadingView, intimacyText, replyingView,
          momentAnimView, momentProgress, emptyView, recyclerView, background);
    }
    // Example: if momentProgress is missing, id stays at R.id.momentProgress, so the message names
    // it and emptyView is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
