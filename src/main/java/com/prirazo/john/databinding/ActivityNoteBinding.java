/*
 * Gives typed access to the activity_note layout: View btnBack, View btnRedo, View btnUndo,
 * ShapeEditText etContent, TextView etTitle, View header, TextView tvDate, TextView tvWordCount,
 * View bottomBar under a LinearLayout root. Screens reach some views under more than one name (title = etTitle,
 * content = etContent), so those names are bound to the same view. bind checks the children in
 * order and throws on the first one that is missing.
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

import com.bravonor.shape.widget.ShapeEditText;

import com.soleman.boylove.R;

/**
 * Only bind can create an instance, since the constructor is private; the eleven child fields are
 * final and come from nine lookups, so two pairs of fields share a view.
 */
public final class ActivityNoteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View btnBack;

  @NonNull
  public final View btnRedo;

  @NonNull
  public final View btnUndo;

  @NonNull
  public final ShapeEditText etContent;

  @NonNull
  public final TextView etTitle;

  @NonNull
  public final View header;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvWordCount;

  /**
   * Has no lookup of its own: bind passes the etTitle view here, so title and etTitle are one
   * object and text set through either shows in the same widget.
   */
  @NonNull
  public final TextView title;

  /**
   * Same object as etContent, for the same reason as title; removing etContent from the layout
   * makes bind fail before either field is set.
   */
  @NonNull
  public final ShapeEditText content;

  @NonNull
  public final View bottomBar;

  /**
   * The twelve parameters map one to one onto the fields; bind fills title and content with the
   * views it already passed as etTitle and etContent.
   */
  private ActivityNoteBinding(@NonNull LinearLayout rootView, @NonNull View btnBack,
      @NonNull View btnRedo, @NonNull View btnUndo, @NonNull ShapeEditText etContent,
      @NonNull TextView etTitle, @NonNull View header, @NonNull TextView tvDate,
      @NonNull TextView tvWordCount, @NonNull TextView title, @NonNull ShapeEditText content,
      @NonNull View bottomBar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRedo = btnRedo;
    this.btnUndo = btnUndo;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.header = header;
    this.tvDate = tvDate;
    this.tvWordCount = tvWordCount;
    this.title = title;
    this.content = content;
    this.bottomBar = bottomBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root itself and not the
    // parent, which bind needs as its starting point.
    View root = inflater.inflate(R.layout.activity_note, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, so parent must then be non-null or a
      // NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoteBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.btnBack;
      View btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnRedo;
      View btnRedo = ViewBindings.findChildViewById(rootView, id);
      if (btnRedo == null) {
        break missingId;
      }

      id = R.id.btnUndo;
      View btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.etContent;
      // The found view is cast to ShapeEditText on assignment, so a different widget type under
      // etContent throws ClassCastException instead of the missing-view message.
      ShapeEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.etTitle;
      // A TextView cast also accepts an EditText subclass, so the layout may use an editable field
      // under etTitle.
      TextView etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvWordCount;
      TextView tvWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCount == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if the layout root is another type;
      // etTitle and etContent appear twice in the argument list to fill the alias fields.
      return new ActivityNoteBinding((LinearLayout) rootView, btnBack, btnRedo, btnUndo, etContent,
          etTitle, header, tvDate, tvWordCount, etTitle, etContent, bottomBar);
    }
    // Reached only after a break, so id holds the first lookup that returned null; for example a
    // missing tvDate is reported even when bottomBar is missing too, because tvDate is checked
    // earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
