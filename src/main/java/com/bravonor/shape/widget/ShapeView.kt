/*
 * A plain view whose measuring and layout go through a ShapeHelper built from its XML attributes,
 * following the same measure-then-layout flow as the text view, with no draw or touch hooks.
 */
package com.bravonor.shape.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import helper.ShapeHelper

open class ShapeView : View {
  val helper: ShapeHelper

  constructor(context: Context) : this(context, null)

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  ) {
    helper = ShapeHelper(context, this, attrs)
  }

  public final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    super.onLayout(changed, left, top, right, bottom)
    helper.onLayout()
  }

  public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // Index 0 of the helper's array becomes the width spec and index 1 the height spec.
    val spec = helper.onMeasure(widthMeasureSpec, heightMeasureSpec)
    super.onMeasure(spec[0], spec[1])
  }
}
