/*
 * Gives typed access to the dialog_scene layout: View btnClose, SceneItemLayout scene1,
 * SceneItemLayout scene2, SceneItemLayout scene3, SceneItemLayout scene4, TextView tvApply under a
 * LinearLayout root. Screens reach some views under more than one name (sceneItem1 = scene1, d =
 * scene1, sceneItem2 = scene2, e = scene2, f = scene3, g = scene4, c = tvApply), so those names are
 * bound to the same view. bind checks the children in order and throws on the first one that is
 * missing.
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

import com.prirazo.john.ui.chat.dialog.SceneItemLayout;

import com.soleman.boylove.R;

public final class DialogSceneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View btnClose;

  @NonNull
  public final SceneItemLayout scene1;

  @NonNull
  public final SceneItemLayout scene2;

  @NonNull
  public final SceneItemLayout scene3;

  @NonNull
  public final SceneItemLayout scene4;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final SceneItemLayout sceneItem1;

  @NonNull
  public final SceneItemLayout d;

  @NonNull
  public final SceneItemLayout sceneItem2;

  @NonNull
  public final SceneItemLayout e;

  @NonNull
  public final SceneItemLayout f;

  @NonNull
  public final SceneItemLayout g;

  @NonNull
  public final TextView c;

  private DialogSceneBinding(@NonNull LinearLayout rootView, @NonNull View btnClose,
      @NonNull SceneItemLayout scene1, @NonNull SceneItemLayout scene2,
      @NonNull SceneItemLayout scene3, @NonNull SceneItemLayout scene4, @NonNull TextView tvApply,
      @NonNull SceneItemLayout sceneItem1, @NonNull SceneItemLayout d,
      @NonNull SceneItemLayout sceneItem2, @NonNull SceneItemLayout e, @NonNull SceneItemLayout f,
      @NonNull SceneItemLayout g, @NonNull TextView c) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.scene1 = scene1;
    this.scene2 = scene2;
    this.scene3 = scene3;
    this.scene4 = scene4;
    this.tvApply = tvApply;
    this.sceneItem1 = sceneItem1;
    this.d = d;
    this.sceneItem2 = sceneItem2;
    this.e = e;
    this.f = f;
    this.g = g;
    this.c = c;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSceneBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.btnClose;
      View btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.scene1;
      SceneItemLayout scene1 = ViewBindings.findChildViewById(rootView, id);
      if (scene1 == null) {
        break missingId;
      }

      id = R.id.scene2;
      SceneItemLayout scene2 = ViewBindings.findChildViewById(rootView, id);
      if (scene2 == null) {
        break missingId;
      }

      id = R.id.scene3;
      SceneItemLayout scene3 = ViewBindings.findChildViewById(rootView, id);
      if (scene3 == null) {
        break missingId;
      }

      id = R.id.scene4;
      SceneItemLayout scene4 = ViewBindings.findChildViewById(rootView, id);
      if (scene4 == null) {
        break missingId;
      }

      id = R.id.tvApply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      return new DialogSceneBinding((LinearLayout) rootView, btnClose, scene1, scene2, scene3,
          scene4, tvApply, scene1, scene1, scene2, scene2, scene3, scene4, tvApply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
