/*
 * Caps a NestedScrollView's measured height at a pixel limit that is read from XML or set in code.
 */
package com.prirazo.john.ui.chat.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import com.prirazo.john.R

class MaxHeightNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    private var maxHeight = 0

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightNestedScrollView)
            // Reads the first styleable attribute as a pixel size. It is 0 when absent, which
            // leaves the height unlimited.
            maxHeight = a.getDimensionPixelSize(0, 0)
            a.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var finalHeightSpec = heightMeasureSpec
        if (maxHeight > 0) {
            val heightMode = MeasureSpec.getMode(heightMeasureSpec)
            val heightSize = MeasureSpec.getSize(heightMeasureSpec)
            // The size is clamped and the mode is kept, so AT_MOST 1200 with maxHeight 600
            // becomes AT_MOST 600. UNSPECIFIED becomes AT_MOST maxHeight.
            val unspecified = heightMode == MeasureSpec.UNSPECIFIED
            val newHeightSize = if (unspecified || heightSize > maxHeight) maxHeight else heightSize
            val newHeightMode = if (unspecified) MeasureSpec.AT_MOST else heightMode
            finalHeightSpec = MeasureSpec.makeMeasureSpec(newHeightSize, newHeightMode)
        }
        super.onMeasure(widthMeasureSpec, finalHeightSpec)
    }

    fun setMaxHeight(maxHeight: Int) {
        this.maxHeight = maxHeight
        // Requests layout so the new cap applies on the next measure. A value of 0 or less
        // disables the cap.
        requestLayout()
    }
}
