/*
 * Gives typed access to the fragment_create_role_three layout: TextView btnNext, View btnPrevious,
 * EditText etContent, View layoutBottom, View layoutContent, CRQuickWidget tokenBar, TextView
 * tvCount under a LinearLayout root. Screens reach some views under more than one name
 * (introductionInput = etContent), so those names are bound to the same view. bind checks the
 * children in order and throws on the first one that is missing.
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

import com.prirazo.john.ui.cr.CRQuickWidget;

import com.soleman.boylove.R;

/**
 * Fields are final and set once from bind; views swapped into the hierarchy afterwards are not
 * reflected.
 */
public final class FragmentCreateRoleThreeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final View btnPrevious;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final View layoutBottom;

  @NonNull
  public final View layoutContent;

  @NonNull
  public final CRQuickWidget tokenBar;

  @NonNull
  public final TextView tvCount;

  /**
   * Has no lookup in bind and receives the etContent object, so both fields are present or the
   * bind fails.
   */
  @NonNull
  public final EditText introductionInput;

  /**
   * Private, so every instance comes from bind after all seven lookups succeed.
   */
  private FragmentCreateRoleThreeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNext,
      @NonNull View btnPrevious, @NonNull EditText etContent, @NonNull View layoutBottom,
      @NonNull View layoutContent, @NonNull CRQuickWidget tokenBar, @NonNull TextView tvCount,
      @NonNull EditText introductionInput) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.etContent = etContent;
    this.layoutBottom = layoutBottom;
    this.layoutContent = layoutContent;
    this.tokenBar = tokenBar;
    this.tvCount = tvCount;
    this.introductionInput = introductionInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateRoleThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are dropped, since the inflater has no
    // container to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateRoleThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached in every case; parent only supplies layout params, and the attach step
    // is separate.
    View root = inflater.inflate(R.layout.fragment_create_role_three, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after attaching, so a missing child throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCreateRoleThreeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    // Breaking out of the labeled block skips the return and lands on the throw, with id naming
    // the failed lookup.
    missingId: {
      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      View btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      // The lookup's generic type is resolved to EditText here, so a plain TextView with this id
      // throws ClassCastException instead of the missing-view exception.
      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      View layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tokenBar;
      CRQuickWidget tokenBar = ViewBindings.findChildViewById(rootView, id);
      if (tokenBar == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // etContent is passed twice; the last slot fills introductionInput, so text set through
      // either name lands in the one EditText.
      return new FragmentCreateRoleThreeBinding((LinearLayout) rootView, btnNext, btnPrevious,
          etContent, layoutBottom, layoutContent, tokenBar, tvCount, etContent);
    }
    // getResourceName converts the int id to package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a layout missing a child must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
