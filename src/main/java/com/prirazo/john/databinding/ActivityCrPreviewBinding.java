/*
 * Wraps the inflated activity_cr_preview layout and exposes its views as typed, final fields so
 * callers need no lookups by ID. A caller gets an instance in one of two ways: from inflate, which
 * builds the view tree from the layout resource and then passes it to bind, or by calling bind
 * directly on a tree that is already inflated. bind finds every required view under the root and
 * builds the instance only if all of them exist. If any is absent, it throws and names the first
 * missing ID. Once built, the fields never change, and getRoot returns the top ConstraintLayout
 * for setContentView or for adding to a parent.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravonor.shape.widget.ShapeConstraintLayout;
import com.bravonor.shape.widget.ShapeLinearLayout;
import com.bravonor.shape.widget.ShapeTextView;
import com.soleman.boylove.R;

/**
 * Implements ViewBinding, so code that handles bindings in general can reach the root through
 * getRoot alone. Every field is final and set once in the constructor, so an instance always
 * points at the views of the single tree it was bound from.
 */
public final class ActivityCrPreviewBinding implements ViewBinding {
  /**
   * Top of the bound tree. bind casts the View it was given to ConstraintLayout to fill this
   * field, so the layout's outermost element has to be that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found in the tree by R.id.btn_next. Like every other field here, it is not null after bind
   * returns, because bind throws before construction if the lookup fails.
   */
  @NonNull
  public final ShapeTextView btnNext;

  /**
   * Container found by R.id.cl_avatar. The cl* fields are all ShapeConstraintLayout, and bind
   * assigns each one without a check, so changing a widget's type in the layout without changing
   * it here makes bind fail with ClassCastException.
   */
  @NonNull
  public final ShapeConstraintLayout clAvatar;

  @NonNull
  public final ShapeConstraintLayout clCharacter;

  @NonNull
  public final ShapeConstraintLayout clDesc;

  @NonNull
  public final ShapeConstraintLayout clGender;

  @NonNull
  public final ShapeConstraintLayout clIntroduction;

  @NonNull
  public final ShapeConstraintLayout clKey;

  @NonNull
  public final ShapeConstraintLayout clName;

  @NonNull
  public final ShapeConstraintLayout clNsfw;

  @NonNull
  public final ShapeConstraintLayout clPhoto;

  @NonNull
  public final ShapeConstraintLayout clPublic;

  @NonNull
  public final ShapeConstraintLayout clRound;

  /**
   * The clScenario1 to clScenario4 containers share their 1 to 4 numbering with the tvScenario,
   * tvFirstMsg and tvRelationship fields, so callers can handle the four slots by index.
   */
  @NonNull
  public final ShapeConstraintLayout clScenario1;

  @NonNull
  public final ShapeConstraintLayout clScenario2;

  @NonNull
  public final ShapeConstraintLayout clScenario3;

  @NonNull
  public final ShapeConstraintLayout clScenario4;

  @NonNull
  public final ShapeConstraintLayout clType;

  /**
   * Declared as ImageFilterView and not as a plain ImageView, so it needs the matching element
   * type in the layout for bind to cast it.
   */
  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivStatusBg;

  /**
   * Found by R.id.ll_top. It is the only plain LinearLayout kept as a field, but bind also
   * requires ll_nsfw, ll_public and ll_scenario to be present.
   */
  @NonNull
  public final LinearLayout llTop;

  /**
   * rvKeyword and rvPhoto are only located here. Their adapters and layout managers must be set by
   * the code that holds this binding, before any rows can show.
   */
  @NonNull
  public final RecyclerView rvKeyword;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final ShapeTextView tvCharacter;

  @NonNull
  public final ShapeTextView tvClear;

  @NonNull
  public final ShapeTextView tvDesc;

  @NonNull
  public final ShapeTextView tvFirstMsg1;

  @NonNull
  public final ShapeTextView tvFirstMsg2;

  @NonNull
  public final ShapeTextView tvFirstMsg3;

  @NonNull
  public final ShapeTextView tvFirstMsg4;

  @NonNull
  public final ShapeTextView tvGender;

  @NonNull
  public final ShapeTextView tvIntroduction;

  @NonNull
  public final ShapeTextView tvName;

  /**
   * tvOff and tvOn come as a pair, as do tvPublicOff and tvPublicOn. Each one is a separate view
   * that callers update on its own, because this class keeps no state linking the two.
   */
  @NonNull
  public final ShapeTextView tvOff;

  @NonNull
  public final ShapeTextView tvOn;

  @NonNull
  public final ShapeTextView tvPublicOff;

  @NonNull
  public final ShapeTextView tvPublicOn;

  @NonNull
  public final ShapeTextView tvRelationship1;

  @NonNull
  public final ShapeTextView tvRelationship2;

  @NonNull
  public final ShapeTextView tvRelationship3;

  @NonNull
  public final ShapeTextView tvRelationship4;

  @NonNull
  public final ShapeTextView tvScenario1;

  @NonNull
  public final ShapeTextView tvScenario2;

  @NonNull
  public final ShapeTextView tvScenario3;

  @NonNull
  public final ShapeTextView tvScenario4;

  @NonNull
  public final ShapeTextView tvStatus;

  @NonNull
  public final ShapeTextView tvType;

  public ActivityCrPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView btnNext, @NonNull ShapeConstraintLayout clAvatar,
      @NonNull ShapeConstraintLayout clCharacter, @NonNull ShapeConstraintLayout clDesc,
      @NonNull ShapeConstraintLayout clGender, @NonNull ShapeConstraintLayout clIntroduction,
      @NonNull ShapeConstraintLayout clKey, @NonNull ShapeConstraintLayout clName,
      @NonNull ShapeConstraintLayout clNsfw, @NonNull ShapeConstraintLayout clPhoto,
      @NonNull ShapeConstraintLayout clPublic, @NonNull ShapeConstraintLayout clRound,
      @NonNull ShapeConstraintLayout clScenario1, @NonNull ShapeConstraintLayout clScenario2,
      @NonNull ShapeConstraintLayout clScenario3, @NonNull ShapeConstraintLayout clScenario4,
      @NonNull ShapeConstraintLayout clType, @NonNull ImageFilterView ivAvatar,
      @NonNull ImageView ivReturn, @NonNull ImageView ivStatus, @NonNull ImageView ivStatusBg,
      @NonNull LinearLayout llTop, @NonNull RecyclerView rvKeyword, @NonNull RecyclerView rvPhoto,
      @NonNull ShapeTextView tvCharacter, @NonNull ShapeTextView tvClear,
      @NonNull ShapeTextView tvDesc, @NonNull ShapeTextView tvFirstMsg1,
      @NonNull ShapeTextView tvFirstMsg2, @NonNull ShapeTextView tvFirstMsg3,
      @NonNull ShapeTextView tvFirstMsg4, @NonNull ShapeTextView tvGender,
      @NonNull ShapeTextView tvIntroduction, @NonNull ShapeTextView tvName,
      @NonNull ShapeTextView tvOff, @NonNull ShapeTextView tvOn, @NonNull ShapeTextView tvPublicOff,
      @NonNull ShapeTextView tvPublicOn, @NonNull ShapeTextView tvRelationship1,
      @NonNull ShapeTextView tvRelationship2, @NonNull ShapeTextView tvRelationship3,
      @NonNull ShapeTextView tvRelationship4, @NonNull ShapeTextView tvScenario1,
      @NonNull ShapeTextView tvScenario2, @NonNull ShapeTextView tvScenario3,
      @NonNull ShapeTextView tvScenario4, @NonNull ShapeTextView tvStatus,
      @NonNull ShapeTextView tvType) {
    // The fields are assigned in the same order as the parameter list, which matches the argument
    // order at the end of bind. Two parameters of the same type swapped in either place would
    // still compile but would bind the wrong views.
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.clAvatar = clAvatar;
    this.clCharacter = clCharacter;
    this.clDesc = clDesc;
    this.clGender = clGender;
    this.clIntroduction = clIntroduction;
    this.clKey = clKey;
    this.clName = clName;
    this.clNsfw = clNsfw;
    this.clPhoto = clPhoto;
    this.clPublic = clPublic;
    this.clRound = clRound;
    this.clScenario1 = clScenario1;
    this.clScenario2 = clScenario2;
    this.clScenario3 = clScenario3;
    this.clScenario4 = clScenario4;
    this.clType = clType;
    this.ivAvatar = ivAvatar;
    this.ivReturn = ivReturn;
    this.ivStatus = ivStatus;
    this.ivStatusBg = ivStatusBg;
    this.llTop = llTop;
    this.rvKeyword = rvKeyword;
    this.rvPhoto = rvPhoto;
    this.tvCharacter = tvCharacter;
    this.tvClear = tvClear;
    this.tvDesc = tvDesc;
    this.tvFirstMsg1 = tvFirstMsg1;
    this.tvFirstMsg2 = tvFirstMsg2;
    this.tvFirstMsg3 = tvFirstMsg3;
    this.tvFirstMsg4 = tvFirstMsg4;
    this.tvGender = tvGender;
    this.tvIntroduction = tvIntroduction;
    this.tvName = tvName;
    this.tvOff = tvOff;
    this.tvOn = tvOn;
    this.tvPublicOff = tvPublicOff;
    this.tvPublicOn = tvPublicOn;
    this.tvRelationship1 = tvRelationship1;
    this.tvRelationship2 = tvRelationship2;
    this.tvRelationship3 = tvRelationship3;
    this.tvRelationship4 = tvRelationship4;
    this.tvScenario1 = tvScenario1;
    this.tvScenario2 = tvScenario2;
    this.tvScenario3 = tvScenario3;
    this.tvScenario4 = tvScenario4;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Convenience form for the common activity case, where the result is later handed to
   * setContentView, so there is no parent.
   */
  @NonNull
  public static ActivityCrPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means LayoutInflater has no container from which to build LayoutParams
    // for the root's layout_ attributes. That is acceptable here because an activity's content
    // view is sized by the window.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, can attach it to a parent, and binds it. If attachToParent is true,
   * parent must not be null, because the null parent is used directly in addView.
   */
  @NonNull
  public static ActivityCrPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build the right LayoutParams type for the root.
    // The attach flag is always false here, so that the call returns the inflated root itself and
    // not the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_cr_preview, parent, false);
    // Attaching is done by hand after inflation, so the returned binding always points at the new
    // root whichever way the flag is set. For example, with parent set to a FrameLayout and
    // attachToParent set to true, the root ends up as a child of that FrameLayout and bind still
    // gets the root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so a missing-view exception here leaves the new root
    // already attached to the parent.
    return bind(root);
  }

  /**
   * Checks that all required views exist under rootView and returns a binding only when every one
   * of them is found. Lookups run in a fixed order and stop at the first failure. rootView must be
   * the ConstraintLayout at the top of this layout, because it is cast to that type when the
   * instance is built.
   */
  @NonNull
  public static ActivityCrPreviewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break, it still names the view that was not
    // found, which the error message after the block relies on.
    int id;
    // The labeled block stands in for a chain of nested ifs. Any lookup that fails leaves through
    // break and skips the constructor, so control reaches the code after the block only on
    // failure.
    missingId: {
      id = R.id.btn_next;
      // ViewBindings.findChildViewById looks among the root's descendants and returns null when
      // the ID is absent. The generic return is assigned to ShapeTextView, so a view that has this
      // ID but another type throws ClassCastException here and is not reported as missing.
      ShapeTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.character_title;
      // character_title is checked for presence like the other views, so a layout without it fails
      // to bind even though the binding has no field named for it.
      ShapeTextView characterTitle = ViewBindings.findChildViewById(rootView, id);
      if (characterTitle == null) {
        break missingId;
      }

      id = R.id.cl_avatar;
      ShapeConstraintLayout clAvatar = ViewBindings.findChildViewById(rootView, id);
      if (clAvatar == null) {
        break missingId;
      }

      id = R.id.cl_character;
      ShapeConstraintLayout clCharacter = ViewBindings.findChildViewById(rootView, id);
      if (clCharacter == null) {
        break missingId;
      }

      id = R.id.cl_desc;
      ShapeConstraintLayout clDesc = ViewBindings.findChildViewById(rootView, id);
      if (clDesc == null) {
        break missingId;
      }

      id = R.id.cl_gender;
      ShapeConstraintLayout clGender = ViewBindings.findChildViewById(rootView, id);
      if (clGender == null) {
        break missingId;
      }

      id = R.id.cl_introduction;
      ShapeConstraintLayout clIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (clIntroduction == null) {
        break missingId;
      }

      id = R.id.cl_key;
      ShapeConstraintLayout clKey = ViewBindings.findChildViewById(rootView, id);
      if (clKey == null) {
        break missingId;
      }

      id = R.id.cl_name;
      ShapeConstraintLayout clName = ViewBindings.findChildViewById(rootView, id);
      if (clName == null) {
        break missingId;
      }

      id = R.id.cl_nsfw;
      ShapeConstraintLayout clNsfw = ViewBindings.findChildViewById(rootView, id);
      if (clNsfw == null) {
        break missingId;
      }

      id = R.id.cl_photo;
      ShapeConstraintLayout clPhoto = ViewBindings.findChildViewById(rootView, id);
      if (clPhoto == null) {
        break missingId;
      }

      id = R.id.cl_public;
      ShapeConstraintLayout clPublic = ViewBindings.findChildViewById(rootView, id);
      if (clPublic == null) {
        break missingId;
      }

      id = R.id.cl_round;
      ShapeConstraintLayout clRound = ViewBindings.findChildViewById(rootView, id);
      if (clRound == null) {
        break missingId;
      }

      id = R.id.cl_scenario_1;
      ShapeConstraintLayout clScenario1 = ViewBindings.findChildViewById(rootView, id);
      if (clScenario1 == null) {
        break missingId;
      }

      id = R.id.cl_scenario_2;
      ShapeConstraintLayout clScenario2 = ViewBindings.findChildViewById(rootView, id);
      if (clScenario2 == null) {
        break missingId;
      }

      id = R.id.cl_scenario_3;
      ShapeConstraintLayout clScenario3 = ViewBindings.findChildViewById(rootView, id);
      if (clScenario3 == null) {
        break missingId;
      }

      id = R.id.cl_scenario_4;
      ShapeConstraintLayout clScenario4 = ViewBindings.findChildViewById(rootView, id);
      if (clScenario4 == null) {
        break missingId;
      }

      id = R.id.cl_type;
      ShapeConstraintLayout clType = ViewBindings.findChildViewById(rootView, id);
      if (clType == null) {
        break missingId;
      }

      // desc_title, gender_title and introduction_title are presence checks in the same way.
      // Removing one from the layout makes bind throw with that view's ID.
      id = R.id.desc_title;
      ShapeTextView descTitle = ViewBindings.findChildViewById(rootView, id);
      if (descTitle == null) {
        break missingId;
      }

      id = R.id.gender_title;
      ShapeTextView genderTitle = ViewBindings.findChildViewById(rootView, id);
      if (genderTitle == null) {
        break missingId;
      }

      id = R.id.introduction_title;
      ShapeTextView introductionTitle = ViewBindings.findChildViewById(rootView, id);
      if (introductionTitle == null) {
        break missingId;
      }

      // iv_arrow1 to iv_arrow4 must all be present, in order. If iv_arrow2 were missing, the block
      // would break with id set to R.id.iv_arrow2, and no later lookup, such as iv_avatar, would
      // run.
      id = R.id.iv_arrow1;
      ImageView ivArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow1 == null) {
        break missingId;
      }

      id = R.id.iv_arrow2;
      ImageView ivArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow2 == null) {
        break missingId;
      }

      id = R.id.iv_arrow3;
      ImageView ivArrow3 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow3 == null) {
        break missingId;
      }

      id = R.id.iv_arrow4;
      ImageView ivArrow4 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow4 == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_status_bg;
      ImageView ivStatusBg = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusBg == null) {
        break missingId;
      }

      id = R.id.key_title;
      ShapeTextView keyTitle = ViewBindings.findChildViewById(rootView, id);
      if (keyTitle == null) {
        break missingId;
      }

      id = R.id.ll_nsfw;
      // ll_nsfw and ll_public are looked up as ShapeLinearLayout, while ll_scenario and ll_top are
      // looked up as plain LinearLayout. Each element's type in the layout must be compatible with
      // the type it is assigned to here.
      ShapeLinearLayout llNsfw = ViewBindings.findChildViewById(rootView, id);
      if (llNsfw == null) {
        break missingId;
      }

      id = R.id.ll_public;
      ShapeLinearLayout llPublic = ViewBindings.findChildViewById(rootView, id);
      if (llPublic == null) {
        break missingId;
      }

      id = R.id.ll_scenario;
      LinearLayout llScenario = ViewBindings.findChildViewById(rootView, id);
      if (llScenario == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.name_title;
      ShapeTextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      // nested_scroll has to be a NestedScrollView, or a subclass of one, for the assignment to
      // succeed.
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.photo_title;
      ShapeTextView photoTitle = ViewBindings.findChildViewById(rootView, id);
      if (photoTitle == null) {
        break missingId;
      }

      id = R.id.round_1;
      // round_1 to round_4 are required views like the titles, so a layout change that drops any
      // of them has to be matched by removing its lookup here.
      ShapeTextView round1 = ViewBindings.findChildViewById(rootView, id);
      if (round1 == null) {
        break missingId;
      }

      id = R.id.round_2;
      ShapeTextView round2 = ViewBindings.findChildViewById(rootView, id);
      if (round2 == null) {
        break missingId;
      }

      id = R.id.round_3;
      ShapeTextView round3 = ViewBindings.findChildViewById(rootView, id);
      if (round3 == null) {
        break missingId;
      }

      id = R.id.round_4;
      ShapeTextView round4 = ViewBindings.findChildViewById(rootView, id);
      if (round4 == null) {
        break missingId;
      }

      id = R.id.rv_keyword;
      RecyclerView rvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (rvKeyword == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.scene_title_1;
      // scene_title_1 to scene_title_4 follow the same four-slot numbering as the scenario views
      // found later in this method.
      ShapeTextView sceneTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (sceneTitle1 == null) {
        break missingId;
      }

      id = R.id.scene_title_2;
      ShapeTextView sceneTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (sceneTitle2 == null) {
        break missingId;
      }

      id = R.id.scene_title_3;
      ShapeTextView sceneTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (sceneTitle3 == null) {
        break missingId;
      }

      id = R.id.scene_title_4;
      ShapeTextView sceneTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (sceneTitle4 == null) {
        break missingId;
      }

      id = R.id.tv_character;
      ShapeTextView tvCharacter = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacter == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      ShapeTextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      ShapeTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_first_msg_1;
      ShapeTextView tvFirstMsg1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstMsg1 == null) {
        break missingId;
      }

      id = R.id.tv_first_msg_2;
      ShapeTextView tvFirstMsg2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstMsg2 == null) {
        break missingId;
      }

      id = R.id.tv_first_msg_3;
      ShapeTextView tvFirstMsg3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstMsg3 == null) {
        break missingId;
      }

      id = R.id.tv_first_msg_4;
      ShapeTextView tvFirstMsg4 = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstMsg4 == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      ShapeTextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      ShapeTextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_name;
      ShapeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_off;
      ShapeTextView tvOff = ViewBindings.findChildViewById(rootView, id);
      if (tvOff == null) {
        break missingId;
      }

      id = R.id.tv_on;
      ShapeTextView tvOn = ViewBindings.findChildViewById(rootView, id);
      if (tvOn == null) {
        break missingId;
      }

      id = R.id.tv_public_off;
      ShapeTextView tvPublicOff = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicOff == null) {
        break missingId;
      }

      id = R.id.tv_public_on;
      ShapeTextView tvPublicOn = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicOn == null) {
        break missingId;
      }

      id = R.id.tv_relationship_1;
      ShapeTextView tvRelationship1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationship1 == null) {
        break missingId;
      }

      id = R.id.tv_relationship_2;
      ShapeTextView tvRelationship2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationship2 == null) {
        break missingId;
      }

      id = R.id.tv_relationship_3;
      ShapeTextView tvRelationship3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationship3 == null) {
        break missingId;
      }

      id = R.id.tv_relationship_4;
      ShapeTextView tvRelationship4 = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationship4 == null) {
        break missingId;
      }

      id = R.id.tv_scenario_1;
      ShapeTextView tvScenario1 = ViewBindings.findChildViewById(rootView, id);
      if (tvScenario1 == null) {
        break missingId;
      }

      id = R.id.tv_scenario_2;
      ShapeTextView tvScenario2 = ViewBindings.findChildViewById(rootView, id);
      if (tvScenario2 == null) {
        break missingId;
      }

      id = R.id.tv_scenario_3;
      ShapeTextView tvScenario3 = ViewBindings.findChildViewById(rootView, id);
      if (tvScenario3 == null) {
        break missingId;
      }

      id = R.id.tv_scenario_4;
      ShapeTextView tvScenario4 = ViewBindings.findChildViewById(rootView, id);
      if (tvScenario4 == null) {
        break missingId;
      }

      id = R.id.tv_status;
      ShapeTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_type;
      ShapeTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.type_title;
      // type_title is the last lookup in the chain. Reaching the return below means every required
      // ID was found.
      ShapeTextView typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after all lookups have passed. A root of
      // any other type throws ClassCastException at this point, not the missing-view
      // NullPointerException.
      return new ActivityCrPreviewBinding((ConstraintLayout) rootView, btnNext, clAvatar,
          clCharacter, clDesc, clGender, clIntroduction, clKey, clName, clNsfw, clPhoto, clPublic,
          clRound, clScenario1, clScenario2, clScenario3, clScenario4, clType, ivAvatar, ivReturn,
          ivStatus, ivStatusBg, llTop, rvKeyword, rvPhoto, tvCharacter, tvClear, tvDesc, tvFirstMsg1,
          tvFirstMsg2, tvFirstMsg3, tvFirstMsg4, tvGender, tvIntroduction, tvName, tvOff, tvOn,
          tvPublicOff, tvPublicOn, tvRelationship1, tvRelationship2, tvRelationship3, tvRelationship4,
          tvScenario1, tvScenario2, tvScenario3, tvScenario4, tvStatus, tvType);
    }
    // Converts the numeric ID into its full resource name, in the package:type/entry form, so the
    // message is readable. If id somehow had no resource name, getResourceName would throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, not a checked exception, so callers of bind and inflate
    // need no try block. A layout that does not match this class fails at bind time, with the
    // first missing ID in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
