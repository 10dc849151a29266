/*
 * A ShapeTextView set up to act as a button, with centered text that can be clicked.
 */
package com.bravonor.shape.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity

open class ShapeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : ShapeTextView(context, attrs, defStyleAttr) {
    /**
     * This block runs after ShapeTextView's constructor, so its gravity and clickable values
     * override any set in XML; refresh is called after the flag changes.
     */
    init {
        val helper = getTextViewHelper()
        helper.mClickBoundsEnabled = true
        helper.refresh()
        gravity = Gravity.CENTER
        isClickable = true
    }
}
