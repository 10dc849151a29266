/*
 * Holds the inflated record panel and direct references to its children, so callers skip repeated
 * id lookups. A caller either calls inflate, which always inflates with attachToRoot false and
 * then adds the root to parent itself, or passes an existing root to bind. bind resolves every
 * required child before it builds the object, so a returned binding never has a null field. A
 * missing id stops binding with a NullPointerException that names that id.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirazo.john.ui.chat.widget.RecordProgressBar;
import com.bravonor.shape.widget.ShapeConstraintLayout;
import com.bravonor.shape.widget.ShapeFrameLayout;
import com.bravonor.shape.widget.ShapeLinearLayout;
import com.bravonor.shape.widget.ShapeTextView;
import com.soleman.boylove.R;

/**
 * Instances are immutable: every field is final and set once in the constructor.
 */
public final class LayoutConversationRecordBinding implements ViewBinding {
  /**
   * Outermost view of the layout. bind casts the view it receives to ShapeConstraintLayout, so a
   * layout with any other root type fails with ClassCastException.
   */
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ShapeTextView finish;

  @NonNull
  public final RecordProgressBar progress;

  @NonNull
  public final ShapeFrameLayout recordFrame;

  @NonNull
  public final ShapeTextView seconds;

  @NonNull
  public final ImageView sendVoice;

  @NonNull
  public final ShapeTextView tapTalk;

  public LayoutConversationRecordBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView close, @NonNull ShapeTextView finish,
      @NonNull RecordProgressBar progress, @NonNull ShapeFrameLayout recordFrame,
      @NonNull ShapeTextView seconds, @NonNull ImageView sendVoice,
      @NonNull ShapeTextView tapTalk) {
    this.rootView = rootView;
    this.close = close;
    this.finish = finish;
    this.progress = progress;
    this.recordFrame = recordFrame;
    this.seconds = seconds;
    this.sendVoice = sendVoice;
    this.tapTalk = tapTalk;
  }

  /**
   * Returns the same root stored by the constructor, typed as View as ViewBinding requires.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConversationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated for the root, and nothing is attached; the
    // caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConversationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent only supplies layout params, and attaching is done
    // below, so the returned root is always this layout's own view and never parent.
    View root = inflater.inflate(R.layout.layout_conversation_record, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child id throws even though the root may
    // already be inside parent.
    return bind(root);
  }

  @NonNull
  public static LayoutConversationRecordBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found. Reaching the return means all eight ids resolved.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.finish;
      ShapeTextView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.progress;
      RecordProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // progressLayout must exist for bind to succeed, yet the constructor receives only the other
      // seven children.
      id = R.id.progressLayout;
      ShapeLinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.record_frame;
      ShapeFrameLayout recordFrame = ViewBindings.findChildViewById(rootView, id);
      if (recordFrame == null) {
        break missingId;
      }

      id = R.id.seconds;
      ShapeTextView seconds = ViewBindings.findChildViewById(rootView, id);
      if (seconds == null) {
        break missingId;
      }

      id = R.id.send_voice;
      ImageView sendVoice = ViewBindings.findChildViewById(rootView, id);
      if (sendVoice == null) {
        break missingId;
      }

      id = R.id.tapTalk;
      ShapeTextView tapTalk = ViewBindings.findChildViewById(rootView, id);
      if (tapTalk == null) {
        break missingId;
      }

      // Constructor arguments after the root follow the alphabetical order of the ids looked up
      // above.
      return new LayoutConversationRecordBinding((ShapeConstraintLayout) rootView, close, finish,
          progress, recordFrame, seconds, sendVoice, tapTalk);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
