/*
 * Gives typed access to the dialog_main_eighteen layout: View agreeButton, TextView agreementText,
 * View exitButton under a LinearLayout root. bind checks the children in order and throws on the
 * first one that is missing.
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

import com.soleman.boylove.R;

/**
 * Three children are looked up in field order, and all of them are required.
 */
public final class DialogMainEighteenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View agreeButton;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final View exitButton;

  private DialogMainEighteenBinding(@NonNull LinearLayout rootView, @NonNull View agreeButton,
      @NonNull TextView agreementText, @NonNull View exitButton) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.agreementText = agreementText;
    this.exitButton = exitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMainEighteenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMainEighteenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, because inflate with true
    // would return the parent.
    View root = inflater.inflate(R.layout.dialog_main_eighteen, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMainEighteenBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    // The first null breaks to the throw. If agreeButton and exitButton are both missing, only
    // agreeButton is named.
    missingId: {
      id = R.id.agreeButton;
      View agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.agreementText;
      // agreementText is cast to TextView by the generic lookup, so another view class under this
      // id throws ClassCastException instead of the missing-view exception.
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.exitButton;
      View exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout comes after all three children are found.
      return new DialogMainEighteenBinding((LinearLayout) rootView, agreeButton, agreementText,
          exitButton);
    }
    // id always holds the failed lookup's id here. getResourceName gives its package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
