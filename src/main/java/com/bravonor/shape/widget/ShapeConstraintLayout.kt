package com.bravonor.shape.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import helper.ShapeHelper

/**
 * A ConstraintLayout that passes drawing, layout and measuring to a ShapeHelper built from the XML
 * attributes. The helper gets the canvas before the children are drawn. It runs after super's
 * layout pass, and it supplies the measure specs.
 */
open class ShapeConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Because this is open, a subclass override replaces the helper every callback below uses.
     */
    open val helper: ShapeHelper = ShapeHelper(context, this, attrs)

    override fun dispatchDraw(canvas: Canvas) {
        helper.dispatchDraw(canvas)
        super.dispatchDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        helper.onLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val sizes = helper.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The helper's returned array holds the width spec at 0 and the height spec at 1.
        super.onMeasure(sizes[0], sizes[1])
    }
}
