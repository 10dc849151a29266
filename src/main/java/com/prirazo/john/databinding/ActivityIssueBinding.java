/*
 * Gives typed access to the activity_issue layout: View b, TextView c, TextView d, EditText e,
 * EditText f, View g, View h, View i, View j, TextView k, TextView l, TextView m, TextView n,
 * TextView o, TextView p, TextView q, TextView r, TextView s under a LinearLayout root. bind checks
 * the children in order and throws on the first one that is missing.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soleman.boylove.R;

/**
 * Only bind calls the private constructor, and it does so only after all eighteen lookups succeed.
 * Every field of a returned instance therefore refers to a real view under the root.
 */
public final class ActivityIssueBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout. The cast is the last step before construction.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View b;

  @NonNull
  public final TextView c;

  @NonNull
  public final TextView d;

  @NonNull
  public final EditText e;

  @NonNull
  public final EditText f;

  @NonNull
  public final View g;

  @NonNull
  public final View h;

  @NonNull
  public final View i;

  @NonNull
  public final View j;

  @NonNull
  public final TextView k;

  @NonNull
  public final TextView l;

  @NonNull
  public final TextView m;

  @NonNull
  public final TextView n;

  @NonNull
  public final TextView o;

  @NonNull
  public final TextView p;

  @NonNull
  public final TextView q;

  @NonNull
  public final TextView r;

  @NonNull
  public final TextView s;

  /**
   * The parameters are positional and in the same order as the fields. Many neighbours share a
   * type: c and d, e and f, g through j, and k through s. Swapping two of them in the call at the
   * end of bind still compiles, but each field then holds the other's view.
   */
  private ActivityIssueBinding(@NonNull LinearLayout rootView, @NonNull View b, @NonNull TextView c,
      @NonNull TextView d, @NonNull EditText e, @NonNull EditText f, @NonNull View g,
      @NonNull View h, @NonNull View i, @NonNull View j, @NonNull TextView k, @NonNull TextView l,
      @NonNull TextView m, @NonNull TextView n, @NonNull TextView o, @NonNull TextView p,
      @NonNull TextView q, @NonNull TextView r, @NonNull TextView s) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
    this.q = q;
    this.r = r;
    this.s = s;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIssueBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are created from the root element's layout_*
    // attributes. A null parent is allowed only while attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached so that bind receives the layout's own root. The inflater would
    // return parent if it attached. parent still supplies layout params for the new root.
    View root = inflater.inflate(R.layout.activity_issue, parent, false);
    // Attaching needs a non-null parent, otherwise addView throws NullPointerException. The
    // binding is created only after the view is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIssueBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.b;
      // findChildViewById looks only among the descendants of rootView and returns null when
      // nothing carries the id. Its result is cast to the declared local type on assignment.
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      // An element with this id that is not an EditText throws ClassCastException here, not
      // NullPointerException. The same holds for f.
      EditText e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      EditText f = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.i;
      View i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.j;
      View j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      // The lookups from here through s all assign to TextView. Any element whose class extends
      // TextView passes, including EditText.
      id = R.id.k;
      TextView k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.l;
      TextView l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.m;
      TextView m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.n;
      TextView n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.o;
      TextView o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = R.id.p;
      TextView p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = R.id.q;
      TextView q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }

      id = R.id.r;
      TextView r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
        break missingId;
      }

      id = R.id.s;
      TextView s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      // This is reached only after every one of the eighteen lookups returned non-null. The cast
      // of rootView happens here, after the children are checked, so a missing child is reported
      // before a wrong root type.
      return new ActivityIssueBinding((LinearLayout) rootView, b, c, d, e, f, g, h, i, j, k, l, m,
          n, o, p, q, r, s);
    }
    // id keeps the value set just before the failed lookup. For example, if d is missing, the
    // message ends in ":id/d", and the lookups from e to s never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
