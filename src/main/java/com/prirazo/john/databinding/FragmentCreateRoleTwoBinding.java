/*
 * Binds the fragment_create_role_two layout to typed view references. inflate builds the view tree
 * from that layout and hands its root to bind, which finds each required child by id and passes it
 * to the constructor. bind also demands several children that get no field: cr_character_desc,
 * cr_key_desc, the three ll_ rows and tv_introduction. The layout must therefore keep those as
 * well. Any absent child stops binding with a NullPointerException naming its id, so a returned
 * binding always has every field set. The object holds only references, and getRoot gives the top
 * view of the tree.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravonor.shape.widget.ShapeConstraintLayout;
import com.bravonor.shape.widget.ShapeEditText;
import com.bravonor.shape.widget.ShapeFrameLayout;
import com.bravonor.shape.widget.ShapeLinearLayout;
import com.bravonor.shape.widget.ShapeTextView;
import com.soleman.boylove.R;

/**
 * Holds the twenty views a caller can reach after binding. All fields are final and set once in
 * the constructor, so a binding cannot be re-pointed at another tree.
 */
public final class FragmentCreateRoleTwoBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the passed root to ConstraintLayout, so the outermost
   * element of the layout must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ShapeTextView btnNext;

  @NonNull
  public final ShapeFrameLayout btnSmart;

  @NonNull
  public final ShapeTextView countIntroduction;

  @NonNull
  public final ShapeTextView countPer;

  @NonNull
  public final ShapeConstraintLayout discount;

  @NonNull
  public final ShapeEditText etCharacter;

  @NonNull
  public final ShapeEditText etIntroduction;

  /**
   * Unlike the other two inputs, which are ShapeEditText, this is a plain EditText. bind assigns
   * the lookup to that type, so the layout element must be an EditText or a subclass of it.
   */
  @NonNull
  public final EditText etKeyWord;

  @NonNull
  public final ShapeFrameLayout flBtnShadow;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView rvCharacter;

  @NonNull
  public final RecyclerView rvKey;

  @NonNull
  public final ShapeTextView smartPrice;

  @NonNull
  public final ShapeTextView tvAddCharacter;

  @NonNull
  public final ShapeTextView tvAddKey;

  @NonNull
  public final ShapeTextView tvCharacter;

  @NonNull
  public final ShapeTextView tvDiscount;

  @NonNull
  public final ShapeTextView tvKeyWord;

  /**
   * Stores the references as given, with no checks. bind is the path that guarantees none is null,
   * so a direct caller takes on that rule itself.
   */
  public FragmentCreateRoleTwoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ShapeTextView btnNext, @NonNull ShapeFrameLayout btnSmart,
      @NonNull ShapeTextView countIntroduction, @NonNull ShapeTextView countPer,
      @NonNull ShapeConstraintLayout discount, @NonNull ShapeEditText etCharacter,
      @NonNull ShapeEditText etIntroduction, @NonNull EditText etKeyWord,
      @NonNull ShapeFrameLayout flBtnShadow, @NonNull ConstraintLayout llBottom,
      @NonNull NestedScrollView nestedScroll, @NonNull RecyclerView rvCharacter,
      @NonNull RecyclerView rvKey, @NonNull ShapeTextView smartPrice,
      @NonNull ShapeTextView tvAddCharacter, @NonNull ShapeTextView tvAddKey,
      @NonNull ShapeTextView tvCharacter, @NonNull ShapeTextView tvDiscount,
      @NonNull ShapeTextView tvKeyWord) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.btnSmart = btnSmart;
    this.countIntroduction = countIntroduction;
    this.countPer = countPer;
    this.discount = discount;
    this.etCharacter = etCharacter;
    this.etIntroduction = etIntroduction;
    this.etKeyWord = etKeyWord;
    this.flBtnShadow = flBtnShadow;
    this.llBottom = llBottom;
    this.nestedScroll = nestedScroll;
    this.rvCharacter = rvCharacter;
    this.rvKey = rvKey;
    this.smartPrice = smartPrice;
    this.tvAddCharacter = tvAddCharacter;
    this.tvAddKey = tvAddKey;
    this.tvCharacter = tvCharacter;
    this.tvDiscount = tvDiscount;
    this.tvKeyWord = tvKeyWord;
  }

  /**
   * Returns the same ConstraintLayout held in rootView, typed as View to meet the ViewBinding
   * contract.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is left
   * detached for the caller to add.
   */
  @NonNull
  public static FragmentCreateRoleTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateRoleTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only to build layout params. Attaching, when
    // asked, happens on the next lines, so bind still receives the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_create_role_two, parent, false);
    // A null parent with attachToParent set to true ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateRoleTwoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is set just before each lookup, so after a break it still holds the id that failed. For
    // example, if btn_next is absent, id equals R.id.btn_next and the message below names that
    // resource.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      ShapeTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_smart;
      ShapeFrameLayout btnSmart = ViewBindings.findChildViewById(rootView, id);
      if (btnSmart == null) {
        break missingId;
      }

      id = R.id.count_introduction;
      ShapeTextView countIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (countIntroduction == null) {
        break missingId;
      }

      id = R.id.countPer;
      ShapeTextView countPer = ViewBindings.findChildViewById(rootView, id);
      if (countPer == null) {
        break missingId;
      }

      // cr_character_desc and cr_key_desc are checked for presence but not handed to the
      // constructor. Removing either from the layout makes bind throw even though no field refers
      // to them.
      id = R.id.cr_character_desc;
      ShapeTextView crCharacterDesc = ViewBindings.findChildViewById(rootView, id);
      if (crCharacterDesc == null) {
        break missingId;
      }

      id = R.id.cr_key_desc;
      ShapeTextView crKeyDesc = ViewBindings.findChildViewById(rootView, id);
      if (crKeyDesc == null) {
        break missingId;
      }

      id = R.id.discount;
      ShapeConstraintLayout discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.et_character;
      ShapeEditText etCharacter = ViewBindings.findChildViewById(rootView, id);
      if (etCharacter == null) {
        break missingId;
      }

      id = R.id.et_introduction;
      ShapeEditText etIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (etIntroduction == null) {
        break missingId;
      }

      id = R.id.et_key_word;
      EditText etKeyWord = ViewBindings.findChildViewById(rootView, id);
      if (etKeyWord == null) {
        break missingId;
      }

      id = R.id.fl_btn_shadow;
      ShapeFrameLayout flBtnShadow = ViewBindings.findChildViewById(rootView, id);
      if (flBtnShadow == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      ConstraintLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // The ll_character, ll_introduction and ll_key rows are likewise required but not stored, as
      // is tv_introduction further down.
      id = R.id.ll_character;
      ShapeLinearLayout llCharacter = ViewBindings.findChildViewById(rootView, id);
      if (llCharacter == null) {
        break missingId;
      }

      id = R.id.ll_introduction;
      ShapeLinearLayout llIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (llIntroduction == null) {
        break missingId;
      }

      id = R.id.ll_key;
      ShapeLinearLayout llKey = ViewBindings.findChildViewById(rootView, id);
      if (llKey == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.rv_character;
      RecyclerView rvCharacter = ViewBindings.findChildViewById(rootView, id);
      if (rvCharacter == null) {
        break missingId;
      }

      id = R.id.rv_key;
      RecyclerView rvKey = ViewBindings.findChildViewById(rootView, id);
      if (rvKey == null) {
        break missingId;
      }

      id = R.id.smartPrice;
      ShapeTextView smartPrice = ViewBindings.findChildViewById(rootView, id);
      if (smartPrice == null) {
        break missingId;
      }

      id = R.id.tv_add_character;
      ShapeTextView tvAddCharacter = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCharacter == null) {
        break missingId;
      }

      id = R.id.tv_add_key;
      ShapeTextView tvAddKey = ViewBindings.findChildViewById(rootView, id);
      if (tvAddKey == null) {
        break missingId;
      }

      id = R.id.tv_character;
      ShapeTextView tvCharacter = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacter == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      ShapeTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      ShapeTextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_key_word;
      ShapeTextView tvKeyWord = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyWord == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // is not a ConstraintLayout, a case that none of the id checks above would catch.
      return new FragmentCreateRoleTwoBinding((ConstraintLayout) rootView, btnBack, btnNext,
          btnSmart, countIntroduction, countPer, discount, etCharacter, etIntroduction, etKeyWord,
          flBtnShadow, llBottom, nestedScroll, rvCharacter, rvKey, smartPrice, tvAddCharacter,
          tvAddKey, tvCharacter, tvDiscount, tvKeyWord);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the error message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
