/*
 * An AppCompatEditText that passes measure, layout and touch to a ShapeEditTextHelper. There is no
 * draw hook here. onMeasure uses the helper's two returned specs, and onLayout runs the helper
 * after super. Touches reach the helper before the text field handles them. The setters use safe
 * calls because they can run during superclass construction.
 */
package com.bravonor.shape.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import helper.ShapeEditTextHelper
import helper.ShapeHelper

open class ShapeEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {
    // 父类构造期间 setEnabled 等方法会被调用，此时 helper 尚未初始化
    private val helper: ShapeEditTextHelper?

    init {
        // Assigned in init, which runs only after AppCompatEditText's constructor has finished, so
        // earlier overridden calls see null.
        helper = ShapeEditTextHelper(context, this, attrs)
    }

    open fun getHelper(): ShapeHelper {
        return getEditTextHelper()
    }

    open fun getEditTextHelper(): ShapeEditTextHelper {
        // Throws NullPointerException if reached before the init block has run.
        return helper!!
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        helper!!.onLayout()
    }
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val sizes = helper!!.onMeasure(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(sizes[0], sizes[1])
    }
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The helper sees each event before the text field's own handling of focus and the cursor.
        helper!!.onTouchEvent(event)
        return super.onTouchEvent(event)
    }
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The helper is updated after super here, but before super in setSelected.
        helper?.setEnabled(enabled)
    }

    override fun setSelected(selected: Boolean) {
        helper?.setSelected(selected)
        super.setSelected(selected)
    }
}
