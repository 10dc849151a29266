/*
 * Gives typed access to the dialog_edit_message layout: BlurView blurView, View cancel, View
 * confirm, View dismissArea, EditText input under a LinearLayout root. bind checks the children in
 * order and throws on the first one that is missing.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eightbitlab.com.blurview.BlurView;

import com.soleman.boylove.R;

/**
 * Every one of the five children is required; none is optional. A binding that exists always has
 * all of them set.
 */
public final class DialogEditMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final View cancel;

  @NonNull
  public final View confirm;

  @NonNull
  public final View dismissArea;

  @NonNull
  public final EditText input;

  private DialogEditMessageBinding(@NonNull LinearLayout rootView, @NonNull BlurView blurView,
      @NonNull View cancel, @NonNull View confirm, @NonNull View dismissArea,
      @NonNull EditText input) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.dismissArea = dismissArea;
    this.input = input;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflate with true returns the parent, not the layout root
    // that bind needs.
    View root = inflater.inflate(R.layout.dialog_edit_message, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditMessageBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    // The five lookups run in field order, and the first null jumps to the throw. If cancel and
    // input are both missing, only cancel is reported.
    missingId: {
      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.cancel;
      View cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      View confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.dismissArea;
      View dismissArea = ViewBindings.findChildViewById(rootView, id);
      if (dismissArea == null) {
        break missingId;
      }

      id = R.id.input;
      // input is cast to EditText by the generic lookup, so a non-EditText under this id fails
      // with ClassCastException.
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five children are found.
      return new DialogEditMessageBinding((LinearLayout) rootView, blurView, cancel, confirm,
          dismissArea, input);
    }
    // id holds the last id assigned, which is the one whose lookup returned null. getResourceName
    // renders it as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
