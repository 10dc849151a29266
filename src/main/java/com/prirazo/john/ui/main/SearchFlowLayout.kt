/*
 * Flow layout of the search history: children are placed left to right and wrap onto a new line
 * when the next one does not fit. After each measure it reports how many lines it needs
 * (lineCount), how many children fit in the first three lines (twoLineViewCount, lines 0 to 2)
 * and how many children it holds in all (expandLineViewCount), which SearchHistoryWidget uses to
 * decide between the collapsed and the expanded history.
 */
package com.prirazo.john.ui.main

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

class SearchFlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private val spacing = (8 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    var lineCount = 0
        private set

    var twoLineViewCount = 0
        private set

    var expandLineViewCount = 0
        private set

    /** Replaces all children with the given views, in order. */
    fun setChildren(views: List<View>) {
        removeAllViews()
        views.forEach { addView(it) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var lineWidth = 0
        var lineHeight = 0
        var totalHeight = 0
        var lines = 0
        var inFirstLines = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val w = child.measuredWidth
            val h = child.measuredHeight
            if (lines == 0 || (lineWidth > 0 && lineWidth + spacing + w > maxWidth)) {
                if (lines > 0) totalHeight += lineHeight + spacing
                lines++
                lineWidth = w
                lineHeight = h
            } else {
                lineWidth += spacing + w
                lineHeight = maxOf(lineHeight, h)
            }
            if (lines <= 3) inFirstLines++
        }
        if (lines > 0) totalHeight += lineHeight
        lineCount = lines
        twoLineViewCount = inFirstLines
        expandLineViewCount = childCount
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            resolveSize(totalHeight + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxRight = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val w = child.measuredWidth
            val h = child.measuredHeight
            if (x > paddingLeft && x + w > maxRight) {
                x = paddingLeft
                y += lineHeight + spacing
                lineHeight = 0
            }
            child.layout(x, y, x + w, y + h)
            x += w + spacing
            lineHeight = maxOf(lineHeight, h)
        }
    }
}
