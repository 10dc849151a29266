/*
 * A LinearLayout that passes drawing, layout and measuring to a ShapeHelper. The helper gets the
 * canvas before the children, runs after super's layout pass, and supplies the measure specs.
 */
package com.bravonor.shape.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.LinearLayout
import helper.ShapeHelper

open class ShapeLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr:Int=0):
    LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Open, so a subclass override replaces the helper these callbacks use.
     */
    open val helper=ShapeHelper(context, this, attrs)
    override fun dispatchDraw(canvas: Canvas) {
        helper.dispatchDraw(canvas)
        super.dispatchDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        helper.onLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The array holds the replacement width spec at 0 and height spec at 1.
        val size=helper.onMeasure(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(size[0],size[1])
    }
}
