/*
 * A row of dots under the moment card pager: one dot per page, the current one drawn wider and
 * brighter. currentPage and offset follow the pager while it is dragged (the wide dot slides
 * toward the next page by offset); the caller invalidates after changing them.
 */
package com.prirazo.john.ui.chat.moment

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class MomentPageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var currentPage = 0

    var offset = 0f

    private var pageCount = 0

    private val density = Resources.getSystem().displayMetrics.density
    private val dotSize = 6 * density
    private val selectedWidth = 16 * density
    private val gap = 6 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    fun setPageCount(count: Int) {
        if (pageCount == count) return
        pageCount = count
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = if (pageCount == 0) 0f else (pageCount - 1) * (dotSize + gap) + selectedWidth
        setMeasuredDimension(
            resolveSize((width + paddingLeft + paddingRight).toInt(), widthMeasureSpec),
            resolveSize((dotSize + paddingTop + paddingBottom).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        if (pageCount <= 1) return
        val top = (height - dotSize) / 2f
        // Each dot's width moves between dotSize and selectedWidth as the pager moves.
        var left = (width - ((pageCount - 1) * (dotSize + gap) + selectedWidth)) / 2f
        for (i in 0 until pageCount) {
            val weight = when (i) {
                currentPage -> 1f - offset
                currentPage + 1 -> offset
                else -> 0f
            }
            val w = dotSize + (selectedWidth - dotSize) * weight
            paint.color = if (weight >= 0.5f) Color.WHITE else Color.argb(102, 255, 255, 255)
            rect.set(left, top, left + w, top + dotSize)
            canvas.drawRoundRect(rect, dotSize / 2f, dotSize / 2f, paint)
            left += w + gap
        }
    }
}
