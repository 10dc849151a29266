/*
 * An AppCompatCheckBox that passes measure, layout, draw and touch to a ShapeCheckBoxHelper.
 * onMeasure hands the helper's adjusted specs to super. Layout and draw run super first, then the
 * helper, so the helper paints over the box. The state setters check for null because the
 * superclass constructor can call them before helper is assigned; the other overrides use !!.
 */
package com.bravonor.shape.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatCheckBox
import helper.ShapeCheckBoxHelper
import helper.ShapeHelper

open class ShapeCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.checkboxStyle
) :
    AppCompatCheckBox(context, attrs, defStyleAttr) {
    // 父类构造期间 setChecked 等方法会被调用，此时 helper 尚未初始化
    private val helper: ShapeCheckBoxHelper? = ShapeCheckBoxHelper(context, this, attrs)

    open fun getHelper(): ShapeHelper {
        // Goes through getCheckBoxHelper, so a subclass that overrides that method also changes
        // what this one returns.
        return getCheckBoxHelper()
    }

    open fun getCheckBoxHelper(): ShapeCheckBoxHelper {
        // Throws NullPointerException if called while the superclass constructor is still running.
        return helper!!
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        helper!!.onDraw()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        helper!!.onLayout()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The helper sees each event before the checkbox toggles or clicks.
        helper!!.onTouchEvent(event)
        return super.onTouchEvent(event)
    }

    /**
     * A checked change made during superclass construction skips the helper; the helper is updated
     * before super, while setEnabled updates it after.
     */
    override fun setChecked(checked: Boolean) {
        if (helper != null) {
            helper.setChecked(checked)
        }
        super.setChecked(checked)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The helper returns a two-element array, [width spec, height spec], which replaces the
        // incoming specs.
        val sizes = helper!!.onMeasure(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(sizes[0], sizes[1])
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (helper != null) helper.setEnabled(enabled)
    }

    override fun setSelected(selected: Boolean) {
        if (helper != null) {
            helper.setSelected(selected)
        }
        super.setSelected(selected)
    }
}
