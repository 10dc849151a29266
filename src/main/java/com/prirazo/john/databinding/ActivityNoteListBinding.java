/*
 * Gives typed access to the activity_note_list layout: View btnAction, View btnBack, View
 * btnCancel, View btnConfirm, View btnToggle, View container, View header, View flBottom, TextView
 * tvPin under a LinearLayout root. bind checks the children in order and throws on the first one
 * that is missing.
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
 * Only bind builds an instance, since the constructor is private; all nine child fields are final
 * and each comes from its own lookup, so no two fields share a view.
 */
public final class ActivityNoteListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View btnAction;

  @NonNull
  public final View btnBack;

  @NonNull
  public final View btnCancel;

  @NonNull
  public final View btnConfirm;

  @NonNull
  public final View btnToggle;

  @NonNull
  public final View container;

  @NonNull
  public final View header;

  @NonNull
  public final View flBottom;

  @NonNull
  public final TextView tvPin;

  /**
   * Takes the views already checked by bind, in the same order as the lookups, and stores them
   * without further checks.
   */
  private ActivityNoteListBinding(@NonNull LinearLayout rootView, @NonNull View btnAction,
      @NonNull View btnBack, @NonNull View btnCancel, @NonNull View btnConfirm,
      @NonNull View btnToggle, @NonNull View container, @NonNull View header,
      @NonNull View flBottom, @NonNull TextView tvPin) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnToggle = btnToggle;
    this.container = container;
    this.header = header;
    this.flBottom = flBottom;
    this.tvPin = tvPin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoteListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params, so the caller must supply them when adding
    // the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root; passing false keeps the
    // returned view the layout root, which bind then searches.
    View root = inflater.inflate(R.layout.activity_note_list, parent, false);
    // Attaching happens here instead of inside the inflater; with attachToParent true and a null
    // parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoteListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.btnAction;
      // Most children are bound as plain View, so any widget type under these ids passes; only
      // tvPin is cast to a narrower type.
      View btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnBack;
      View btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      View btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      View btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnToggle;
      View btnToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnToggle == null) {
        break missingId;
      }

      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.flBottom;
      View flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.tvPin;
      // The assignment casts the result to TextView, so a non-text view under tvPin throws
      // ClassCastException rather than reaching the missing-id message.
      TextView tvPin = ViewBindings.findChildViewById(rootView, id);
      if (tvPin == null) {
        break missingId;
      }

      // Only reached when all nine lookups returned non-null; the root must be a LinearLayout or
      // the cast throws ClassCastException.
      return new ActivityNoteListBinding((LinearLayout) rootView, btnAction, btnBack, btnCancel,
          btnConfirm, btnToggle, container, header, flBottom, tvPin);
    }
    // id still holds the failing lookup's id, so the message carries its resource name, for
    // example package:id/btnConfirm when that view is absent but the three before it exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
