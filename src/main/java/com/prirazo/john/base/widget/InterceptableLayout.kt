/*
 * Lets a horizontal drag skip the children once it heads in a blocked direction. The DOWN x is
 * remembered, and a later MOVE is taken over by this layout when its sign matches a disabled flag.
 */
package com.prirazo.john.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class InterceptableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var touchStartX: Float = 0f
    var canScrollLeft: Boolean = true
    var canScrollRight: Boolean = true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartX = ev.x
            }

            MotionEvent.ACTION_MOVE -> {
                // Measured from the DOWN x. For example, down at 100 and now at 130 gives +30,
                // which is stolen only while canScrollRight is false.
                val deltaX = ev.x - touchStartX

                if (deltaX > 0 && !canScrollRight) {
                    return true
                } else if (deltaX < 0 && !canScrollLeft) {
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
