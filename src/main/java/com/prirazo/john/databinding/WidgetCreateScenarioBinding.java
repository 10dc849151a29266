/*
 * Binds widget_create_scenario, a ConstraintLayout root with edit texts for scenario, relation and
 * first message, their count labels, a delete label and round-up controls. bind checks nineteen
 * child ids in a fixed order and stops at the first one missing, throwing a NullPointerException
 * that names it. Only ten of those views become fields. The cr_ and ll_ views and
 * tv_first_message, tv_relationship and tv_scenario must exist but are not kept.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravonor.shape.widget.ShapeConstraintLayout;
import com.bravonor.shape.widget.ShapeEditText;
import com.bravonor.shape.widget.ShapeFrameLayout;
import com.bravonor.shape.widget.ShapeLinearLayout;
import com.bravonor.shape.widget.ShapeTextView;
import com.soleman.boylove.R;

public final class WidgetCreateScenarioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeFrameLayout btnRoundUp;

  @NonNull
  public final ShapeConstraintLayout clContent;

  @NonNull
  public final ShapeTextView countFirstMessage;

  @NonNull
  public final ShapeTextView countScenario;

  @NonNull
  public final ShapeTextView courRelation;

  @NonNull
  public final ShapeEditText etFirstMessage;

  @NonNull
  public final ShapeEditText etRelation;

  @NonNull
  public final ShapeEditText etScenario;

  @NonNull
  public final ShapeTextView tvDelete;

  @NonNull
  public final ShapeTextView tvRound;

  /**
   * Arguments are stored unchecked. The order here (btnRoundUp, clContent, the three counters, the
   * three edit texts, tvDelete, tvRound) is the order bind passes them in, so any new field must
   * be added to both in step.
   */
  public WidgetCreateScenarioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeFrameLayout btnRoundUp, @NonNull ShapeConstraintLayout clContent,
      @NonNull ShapeTextView countFirstMessage, @NonNull ShapeTextView countScenario,
      @NonNull ShapeTextView courRelation, @NonNull ShapeEditText etFirstMessage,
      @NonNull ShapeEditText etRelation, @NonNull ShapeEditText etScenario,
      @NonNull ShapeTextView tvDelete, @NonNull ShapeTextView tvRound) {
    this.rootView = rootView;
    this.btnRoundUp = btnRoundUp;
    this.clContent = clContent;
    this.countFirstMessage = countFirstMessage;
    this.countScenario = countScenario;
    this.courRelation = courRelation;
    this.etFirstMessage = etFirstMessage;
    this.etRelation = etRelation;
    this.etScenario = etScenario;
    this.tvDelete = tvDelete;
    this.tvRound = tvRound;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCreateScenarioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCreateScenarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout root rather than parent. With
    // attachToParent true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.widget_create_scenario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCreateScenarioBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run alphabetically by id, so the reported id is the first missing one in that order.
    // Example: if tv_scenario and cl_content are both absent, bind breaks at cl_content.
    missingId: {
      id = R.id.btn_round_up;
      ShapeFrameLayout btnRoundUp = ViewBindings.findChildViewById(rootView, id);
      if (btnRoundUp == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ShapeConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.count_first_message;
      ShapeTextView countFirstMessage = ViewBindings.findChildViewById(rootView, id);
      if (countFirstMessage == null) {
        break missingId;
      }

      id = R.id.count_scenario;
      ShapeTextView countScenario = ViewBindings.findChildViewById(rootView, id);
      if (countScenario == null) {
        break missingId;
      }

      // The field courRelation comes from id cour_relation, and both names are used as they stand.
      id = R.id.cour_relation;
      ShapeTextView courRelation = ViewBindings.findChildViewById(rootView, id);
      if (courRelation == null) {
        break missingId;
      }

      // These three cr_ views, like the ll_ and tv_ views below other than tv_delete and tv_round,
      // only have to be present, and a missing one still aborts bind.
      id = R.id.cr_first_message_desc;
      ShapeTextView crFirstMessageDesc = ViewBindings.findChildViewById(rootView, id);
      if (crFirstMessageDesc == null) {
        break missingId;
      }

      id = R.id.cr_relationship_desc;
      ShapeTextView crRelationshipDesc = ViewBindings.findChildViewById(rootView, id);
      if (crRelationshipDesc == null) {
        break missingId;
      }

      id = R.id.cr_scenario_desc;
      ShapeTextView crScenarioDesc = ViewBindings.findChildViewById(rootView, id);
      if (crScenarioDesc == null) {
        break missingId;
      }

      id = R.id.et_first_message;
      ShapeEditText etFirstMessage = ViewBindings.findChildViewById(rootView, id);
      if (etFirstMessage == null) {
        break missingId;
      }

      id = R.id.et_relation;
      ShapeEditText etRelation = ViewBindings.findChildViewById(rootView, id);
      if (etRelation == null) {
        break missingId;
      }

      id = R.id.et_scenario;
      ShapeEditText etScenario = ViewBindings.findChildViewById(rootView, id);
      if (etScenario == null) {
        break missingId;
      }

      id = R.id.ll_first_message;
      ShapeLinearLayout llFirstMessage = ViewBindings.findChildViewById(rootView, id);
      if (llFirstMessage == null) {
        break missingId;
      }

      id = R.id.ll_relationship;
      ShapeLinearLayout llRelationship = ViewBindings.findChildViewById(rootView, id);
      if (llRelationship == null) {
        break missingId;
      }

      id = R.id.ll_scenario;
      ShapeLinearLayout llScenario = ViewBindings.findChildViewById(rootView, id);
      if (llScenario == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      ShapeTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_first_message;
      ShapeTextView tvFirstMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstMessage == null) {
        break missingId;
      }

      id = R.id.tv_relationship;
      ShapeTextView tvRelationship = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationship == null) {
        break missingId;
      }

      id = R.id.tv_round;
      ShapeTextView tvRound = ViewBindings.findChildViewById(rootView, id);
      if (tvRound == null) {
        break missingId;
      }

      id = R.id.tv_scenario;
      ShapeTextView tvScenario = ViewBindings.findChildViewById(rootView, id);
      if (tvScenario == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all nineteen lookups succeed, and any other
      // root type throws ClassCastException at this point.
      return new WidgetCreateScenarioBinding((ConstraintLayout) rootView, btnRoundUp, clContent,
          countFirstMessage, countScenario, courRelation, etFirstMessage, etRelation, etScenario,
          tvDelete, tvRound);
    }
    // getResourceName turns the last tried id into a package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
