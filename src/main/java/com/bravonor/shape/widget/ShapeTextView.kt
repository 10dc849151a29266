/*
 * Extends the app-compat text view by handing its measure, layout, draw and touch callbacks, plus
 * enabled and selected changes, to one ShapeEditTextHelper built from the same XML attributes.
 * Measure specs pass through the helper before the superclass sees them, while layout and drawing
 * call the helper after the superclass finishes.
 */
package com.bravonor.shape.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import helper.ShapeEditTextHelper

open class ShapeTextView : AppCompatTextView {
  val helper: ShapeEditTextHelper

  constructor(context: Context) : this(context, null)

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, android.R.attr.textViewStyle)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  ) {
    helper = ShapeEditTextHelper(context, this, attrs)
  }

  open fun getTextViewHelper(): ShapeEditTextHelper = helper

  public final override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    // Runs only after the text view has finished its own drawing for this pass.
    helper.onDraw()
  }

  public final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    super.onLayout(changed, left, top, right, bottom)
    helper.onLayout()
  }

  public final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // The helper returns a two-element array: index 0 replaces the width spec and index 1 the
    // height spec.
    val spec = helper.onMeasure(widthMeasureSpec, heightMeasureSpec)
    super.onMeasure(spec[0], spec[1])
  }

  @SuppressLint("ClickableViewAccessibility")
  final override fun onTouchEvent(event: MotionEvent): Boolean {
    // The helper sees every event first, but its result is ignored, so only the superclass decides
    // whether the event is consumed.
    helper.onTouchEvent(event)
    return super.onTouchEvent(event)
  }

  public override fun setEnabled(v: Boolean) {
    super.setEnabled(v)
    // The helper is not set yet while the super constructor runs
    if (helper != null) {
      helper.setEnabled(v)
    }
  }

  public override fun setSelected(v: Boolean) {
    // The helper is not set yet while the super constructor runs
    if (helper != null) {
      // Unlike setEnabled, the helper gets the new selected state before the superclass applies
      // it.
      helper.setSelected(v)
    }
    super.setSelected(v)
  }
}
