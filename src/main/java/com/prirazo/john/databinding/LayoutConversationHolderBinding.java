/*
 * Binds a holder layout whose FrameLayout root contains a ConversationActionLayout, the only child
 * view it exposes. bind makes a single lookup and throws a NullPointerException naming
 * actionLayout if it is absent.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirazo.john.ui.chat.widget.ConversationActionLayout;
import com.soleman.boylove.R;

public final class LayoutConversationHolderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConversationActionLayout actionLayout;

  public LayoutConversationHolderBinding(@NonNull FrameLayout rootView,
      @NonNull ConversationActionLayout actionLayout) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConversationHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConversationHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned even when a parent is given; attaching is a separate addView
    // that requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_conversation_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConversationHolderBinding bind(@NonNull View rootView) {
    // id is set before the lookup so the code after the labeled block can name it in the
    // exception.
    int id;
    missingId: {
      id = R.id.actionLayout;
      ConversationActionLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other type throws ClassCastException.
      return new LayoutConversationHolderBinding((FrameLayout) rootView, actionLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
