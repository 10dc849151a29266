/*
 * Gives typed access to the activity_msg_center layout: View b, RecyclerView d, SwipeRefreshLayout
 * e, ContentViewStateLayout f, View g, View h, TextView unreadBadge under a LinearLayout root. bind
 * checks the children in order and throws on the first one that is missing.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirazo.john.base.util.ContentViewStateLayout;

import com.soleman.boylove.R;

/**
 * The private constructor is used only by bind, after all seven lookups succeed. Every field is
 * non-null.
 */
public final class ActivityMsgCenterBinding implements ViewBinding {
  /**
   * The object passed to bind, cast to LinearLayout. getRoot returns this object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View b;

  @NonNull
  public final RecyclerView d;

  @NonNull
  public final SwipeRefreshLayout e;

  /**
   * ContentViewStateLayout comes from the project's base.util package. The element with id f must
   * be that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ContentViewStateLayout f;

  @NonNull
  public final View g;

  @NonNull
  public final View h;

  @NonNull
  public final TextView unreadBadge;

  /**
   * The parameters bind positionally in field order. b, g and h are all View, so swapping them in
   * the call at the end of bind compiles without complaint.
   */
  private ActivityMsgCenterBinding(@NonNull LinearLayout rootView, @NonNull View b,
      @NonNull RecyclerView d, @NonNull SwipeRefreshLayout e, @NonNull ContentViewStateLayout f,
      @NonNull View g, @NonNull View h, @NonNull TextView unreadBadge) {
    this.rootView = rootView;
    this.b = b;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.unreadBadge = unreadBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root element's layout_* attributes give it no layout params.
    // Nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the layout's own root as the result, since attaching through the
    // inflater would return parent. A given parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_msg_center, parent, false);
    // Requires a non-null parent, or addView throws NullPointerException. Attaching happens before
    // the lookups run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgCenterBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.b;
      // findChildViewById searches below rootView and returns null when the id is absent. The
      // result is cast to the local's type when assigned.
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.d;
      RecyclerView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      SwipeRefreshLayout e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      ContentViewStateLayout f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.g;
      View g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.h;
      View h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.unreadBadge;
      TextView unreadBadge = ViewBindings.findChildViewById(rootView, id);
      if (unreadBadge == null) {
        break missingId;
      }

      // Runs only once all seven views were found. rootView is cast to LinearLayout here, after
      // the child checks, so a missing child is always reported first.
      return new ActivityMsgCenterBinding((LinearLayout) rootView, b, d, e, f, g, h, unreadBadge);
    }
    // id is the one whose lookup failed, shown by getResourceName as package:id/entry. If e is
    // absent, the message ends in ":id/e", and f, g, h and unreadBadge go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
