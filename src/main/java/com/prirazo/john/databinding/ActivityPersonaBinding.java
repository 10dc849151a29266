/*
 * Gives typed access to the activity_persona layout: 19 child views (back, btnSave, etDesc, etName,
 * main, rbFemale, ...) under a ConstraintLayout root. Screens reach some views under more than one
 * name (maleText = rbMaleText, femaleText = rbFemaleText, otherText = rbOtherText, male = rbMale,
 * female = rbFemale, other = rbOther, nameInput = etName, descInput = etDesc), so those names are
 * bound to the same view. bind checks the children in order and throws on the first one that is
 * missing.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soleman.boylove.R;

/**
 * Only bind creates an instance, the constructor being private; nineteen lookups fill twenty-seven
 * child fields, so eight fields are second names for views already bound.
 */
public final class ActivityPersonaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View back;

  @NonNull
  public final View btnSave;

  /**
   * Bound as EditText, so the lookup under etDesc must yield an EditText or a subclass, else the
   * cast on assignment throws ClassCastException.
   */
  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etName;

  @NonNull
  public final View main;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbFemaleText;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RadioButton rbMaleText;

  @NonNull
  public final RadioButton rbOther;

  @NonNull
  public final RadioButton rbOtherText;

  @NonNull
  public final RadioGroup rgGender;

  @NonNull
  public final RadioGroup rgGenderText;

  @NonNull
  public final View tvDescTitle;

  @NonNull
  public final TextView tvNameCount;

  @NonNull
  public final TextView tvRelation;

  @NonNull
  public final View tvRelationTitle;

  @NonNull
  public final View space;

  @NonNull
  public final View bottomBar;

  /**
   * Has no lookup of its own; bind passes the view it found under male_text, so maleText and
   * rbMaleText are one object.
   */
  @NonNull
  public final RadioButton maleText;

  @NonNull
  public final RadioButton femaleText;

  @NonNull
  public final RadioButton otherText;

  /**
   * Same object as rbMale, which comes from R.id.male; female and other likewise equal rbFemale
   * and rbOther.
   */
  @NonNull
  public final RadioButton male;

  @NonNull
  public final RadioButton female;

  @NonNull
  public final RadioButton other;

  /**
   * Same object as etName, and descInput the same as etDesc; editing either name changes the same
   * widget.
   */
  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText descInput;

  /**
   * The twenty-eight view parameters follow the field order; the last eight receive views already
   * passed earlier, so nothing here checks that the aliases match.
   */
  private ActivityPersonaBinding(@NonNull ConstraintLayout rootView, @NonNull View back,
      @NonNull View btnSave, @NonNull EditText etDesc, @NonNull EditText etName, @NonNull View main,
      @NonNull RadioButton rbFemale, @NonNull RadioButton rbFemaleText, @NonNull RadioButton rbMale,
      @NonNull RadioButton rbMaleText, @NonNull RadioButton rbOther,
      @NonNull RadioButton rbOtherText, @NonNull RadioGroup rgGender,
      @NonNull RadioGroup rgGenderText, @NonNull View tvDescTitle, @NonNull TextView tvNameCount,
      @NonNull TextView tvRelation, @NonNull View tvRelationTitle, @NonNull View space,
      @NonNull View bottomBar, @NonNull RadioButton maleText, @NonNull RadioButton femaleText,
      @NonNull RadioButton otherText, @NonNull RadioButton male, @NonNull RadioButton female,
      @NonNull RadioButton other, @NonNull EditText nameInput, @NonNull EditText descInput) {
    this.rootView = rootView;
    this.back = back;
    this.btnSave = btnSave;
    this.etDesc = etDesc;
    this.etName = etName;
    this.main = main;
    this.rbFemale = rbFemale;
    this.rbFemaleText = rbFemaleText;
    this.rbMale = rbMale;
    this.rbMaleText = rbMaleText;
    this.rbOther = rbOther;
    this.rbOtherText = rbOtherText;
    this.rgGender = rgGender;
    this.rgGenderText = rgGenderText;
    this.tvDescTitle = tvDescTitle;
    this.tvNameCount = tvNameCount;
    this.tvRelation = tvRelation;
    this.tvRelationTitle = tvRelationTitle;
    this.space = space;
    this.bottomBar = bottomBar;
    this.maleText = maleText;
    this.femaleText = femaleText;
    this.otherText = otherText;
    this.male = male;
    this.female = female;
    this.other = other;
    this.nameInput = nameInput;
    this.descInput = descInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no layout params until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the ConstraintLayout root itself is returned for bind to
    // search, with parent used only for layout params.
    View root = inflater.inflate(R.layout.activity_persona, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonaBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.back;
      View back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnSave;
      View btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etDesc;
      EditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.main;
      // ViewBindings.findChildViewById looks among rootView's children, so the view with id main
      // must sit below the root.
      View main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      // The field name differs from the id: rbFemale is looked up under female, so if it is absent
      // the message names female, not rbFemale.
      id = R.id.female;
      RadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbFemale == null) {
        break missingId;
      }

      // The female_text lookup fills rbFemaleText; the other radio buttons follow the same
      // id-to-field mapping with male, male_text, other and other_text.
      id = R.id.female_text;
      RadioButton rbFemaleText = ViewBindings.findChildViewById(rootView, id);
      if (rbFemaleText == null) {
        break missingId;
      }

      id = R.id.male;
      RadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.male_text;
      RadioButton rbMaleText = ViewBindings.findChildViewById(rootView, id);
      if (rbMaleText == null) {
        break missingId;
      }

      id = R.id.other;
      RadioButton rbOther = ViewBindings.findChildViewById(rootView, id);
      if (rbOther == null) {
        break missingId;
      }

      id = R.id.other_text;
      RadioButton rbOtherText = ViewBindings.findChildViewById(rootView, id);
      if (rbOtherText == null) {
        break missingId;
      }

      id = R.id.rgGender;
      // Cast to RadioGroup on assignment, so a view of another type under rgGender throws
      // ClassCastException rather than reaching the missing-id message.
      RadioGroup rgGender = ViewBindings.findChildViewById(rootView, id);
      if (rgGender == null) {
        break missingId;
      }

      id = R.id.rgGenderText;
      RadioGroup rgGenderText = ViewBindings.findChildViewById(rootView, id);
      if (rgGenderText == null) {
        break missingId;
      }

      id = R.id.tvDescTitle;
      View tvDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTitle == null) {
        break missingId;
      }

      id = R.id.tvNameCount;
      TextView tvNameCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCount == null) {
        break missingId;
      }

      id = R.id.tvRelation;
      TextView tvRelation = ViewBindings.findChildViewById(rootView, id);
      if (tvRelation == null) {
        break missingId;
      }

      id = R.id.tvRelationTitle;
      View tvRelationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationTitle == null) {
        break missingId;
      }

      id = R.id.space;
      // Bound as a plain View, so any widget type under space passes the lookup.
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // Reached only if all nineteen lookups succeed; the root must be a ConstraintLayout or this
      // cast throws, and the trailing eight arguments reuse earlier views to fill the aliases.
      return new ActivityPersonaBinding((ConstraintLayout) rootView, back, btnSave, etDesc, etName,
          main, rbFemale, rbFemaleText, rbMale, rbMaleText, rbOther, rbOtherText, rgGender,
          rgGenderText, tvDescTitle, tvNameCount, tvRelation, tvRelationTitle, space, bottomBar,
          rbMaleText, rbFemaleText, rbOtherText, rbMale, rbFemale, rbOther, etName, etDesc);
    }
    // Reached only through a break, so id names the first absent view; for example, if both
    // tvRelation and bottomBar are missing, the message names tvRelation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
