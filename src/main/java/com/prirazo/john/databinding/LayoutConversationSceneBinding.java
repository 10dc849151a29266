/*
 * Binds the scene layout, whose FrameLayout root must contain a ShapeTextView with id
 * scene_content. inflate creates the tree without attaching it, adds it to parent only when asked,
 * and passes it to bind. bind looks up that single child and throws NullPointerException naming
 * the id when it is absent.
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

import com.bravonor.shape.widget.ShapeTextView;
import com.soleman.boylove.R;

public final class LayoutConversationSceneBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapeTextView sceneContent;

  public LayoutConversationSceneBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeTextView sceneContent) {
    this.rootView = rootView;
    this.sceneContent = sceneContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConversationSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConversationSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params here. Attaching is handled separately, so the returned
    // view is always this layout's root.
    View root = inflater.inflate(R.layout.layout_conversation_scene, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConversationSceneBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to R.id.scene_content, which the code after the block turns into a
    // resource name.
    missingId: {
      id = R.id.scene_content;
      ShapeTextView sceneContent = ViewBindings.findChildViewById(rootView, id);
      if (sceneContent == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new LayoutConversationSceneBinding((FrameLayout) rootView, sceneContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
