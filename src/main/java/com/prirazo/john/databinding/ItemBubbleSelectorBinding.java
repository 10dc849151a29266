/*
 * Binds the item_bubble_selector layout, whose root is a FrameLayout, to typed fields: two
 * BubbleFrameLayout bubbles, the price and buy-or-save ShapeTextViews, a state TextView and an
 * inner LinearLayout. inflate builds the tree from the layout resource and passes it to bind. bind
 * resolves every child by id in a fixed order and either returns a fully populated binding or
 * throws.
 */
package com.prirazo.john.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirazo.john.ui.chat.widget.BubbleFrameLayout;
import com.bravonor.shape.widget.ShapeTextView;
import com.soleman.boylove.R;

public final class ItemBubbleSelectorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapeTextView buyOrSave;

  @NonNull
  public final ShapeTextView price;

  @NonNull
  public final BubbleFrameLayout roleBubble;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView state;

  @NonNull
  public final BubbleFrameLayout userBubble;

  public ItemBubbleSelectorBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeTextView buyOrSave, @NonNull ShapeTextView price,
      @NonNull BubbleFrameLayout roleBubble, @NonNull LinearLayout rootLayout,
      @NonNull TextView state, @NonNull BubbleFrameLayout userBubble) {
    this.rootView = rootView;
    this.buyOrSave = buyOrSave;
    this.price = price;
    this.roleBubble = roleBubble;
    this.rootLayout = rootLayout;
    this.state = state;
    this.userBubble = userBubble;
  }

  /**
   * Returns the outer FrameLayout, not rootLayout, which is the inner LinearLayout found by id.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBubbleSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater does not turn the root's layout_ attributes into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBubbleSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build matching layout params. Adding happens
    // afterwards, so bind sees the same tree either way.
    View root = inflater.inflate(R.layout.item_bubble_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBubbleSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is buy_or_save, price, role_bubble, root_layout, state, user_bubble. If both
    // price and state are missing, the exception names price, because id still holds it at the
    // first break.
    missingId: {
      id = R.id.buy_or_save;
      ShapeTextView buyOrSave = ViewBindings.findChildViewById(rootView, id);
      if (buyOrSave == null) {
        break missingId;
      }

      id = R.id.price;
      ShapeTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.role_bubble;
      BubbleFrameLayout roleBubble = ViewBindings.findChildViewById(rootView, id);
      if (roleBubble == null) {
        break missingId;
      }

      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.user_bubble;
      BubbleFrameLayout userBubble = ViewBindings.findChildViewById(rootView, id);
      if (userBubble == null) {
        break missingId;
      }

      return new ItemBubbleSelectorBinding((FrameLayout) rootView, buyOrSave, price, roleBubble,
          rootLayout, state, userBubble);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message, so
    // the error names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
