/*
 * Gives typed access to the fragment_create_role_four layout: View addButton, View backButton, View
 * bottomBar, View buttonBar, CRQuickWidget gridPanel, TextView nextButton, CRSceneContainerWidget
 * scenarioContainer, TextView titleText under a LinearLayout root. Screens reach some views under
 * more than one name (sceneList = scenarioContainer), so those names are bound to the same view.
 * bind checks the children in order and throws on the first one that is missing.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirazo.john.ui.cr.CRQuickWidget;
import com.prirazo.john.ui.cr.CRSceneContainerWidget;

import com.soleman.boylove.R;

/**
 * Every field is final and filled once by bind, so an instance keeps the views found at bind time;
 * a child replaced in the hierarchy later is not reflected here.
 */
public final class FragmentCreateRoleFourBinding implements ViewBinding {
  /**
   * The same object that bind cast to LinearLayout; getRoot hands back exactly this reference.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View addButton;

  @NonNull
  public final View backButton;

  @NonNull
  public final View bottomBar;

  @NonNull
  public final View buttonBar;

  /**
   * Declared as CRQuickWidget, so bind converts the found view to that class at assignment and a
   * layout holding another class under gridPanel fails there with ClassCastException.
   */
  @NonNull
  public final CRQuickWidget gridPanel;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final CRSceneContainerWidget scenarioContainer;

  @NonNull
  public final TextView titleText;

  /**
   * Has no lookup of its own in bind; it is filled from scenarioContainer, so it can never be
   * present while scenarioContainer is missing.
   */
  @NonNull
  public final CRSceneContainerWidget sceneList;

  /**
   * Private, so instances come only from bind, after every view has passed its null check.
   */
  private FragmentCreateRoleFourBinding(@NonNull LinearLayout rootView, @NonNull View addButton,
      @NonNull View backButton, @NonNull View bottomBar, @NonNull View buttonBar,
      @NonNull CRQuickWidget gridPanel, @NonNull TextView nextButton,
      @NonNull CRSceneContainerWidget scenarioContainer, @NonNull TextView titleText,
      @NonNull CRSceneContainerWidget sceneList) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.backButton = backButton;
    this.bottomBar = bottomBar;
    this.buttonBar = buttonBar;
    this.gridPanel = gridPanel;
    this.nextButton = nextButton;
    this.scenarioContainer = scenarioContainer;
    this.titleText = titleText;
    this.sceneList = sceneList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateRoleFourBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the layout_
    // attributes on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateRoleFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; parent is passed only so the root gets layout params matching
    // that container, and attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_create_role_four, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws after the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCreateRoleFourBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    // The labeled block's only normal exit is the return; each break skips it and reaches the
    // throw with id still set to the lookup that failed.
    missingId: {
      // Checks run in this fixed order; if both backButton and titleText are absent, the message
      // names addButton only if it too is absent, otherwise backButton, because the first failure
      // stops the search.
      id = R.id.addButton;
      View addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.backButton;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.buttonBar;
      View buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = R.id.gridPanel;
      CRQuickWidget gridPanel = ViewBindings.findChildViewById(rootView, id);
      if (gridPanel == null) {
        break missingId;
      }

      id = R.id.nextButton;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.scenarioContainer;
      CRSceneContainerWidget scenarioContainer = ViewBindings.findChildViewById(rootView, id);
      if (scenarioContainer == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The final argument repeats scenarioContainer for the sceneList slot; no R.id.sceneList
      // lookup is made, so the layout needs no view with that id.
      return new FragmentCreateRoleFourBinding((LinearLayout) rootView, addButton, backButton,
          bottomBar, buttonBar, gridPanel, nextButton, scenarioContainer, titleText,
          scenarioContainer);
    }
    // getResourceName turns the int id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, not a resources exception, so code wrapping
    // inflate or bind must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
