/*
 * A floating container that can be dragged vertically within its parent. After three idle seconds
 * it slides sideways and half-fades, setting isLocked when that slide ends. dispatchTouchEvent
 * sees every gesture first: it cancels the pending collapse, and while locked it consumes the DOWN
 * and animates back instead. onInterceptTouchEvent records each gesture's start and steals it from
 * children past the touch slop, after which onTouchEvent moves the view. Lifting the finger
 * reschedules the collapse.
 */
package com.prirazo.john.base.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import kotlin.math.abs
import widget.EraseCallback

class ScrollMoveLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var isDragging = false

    private var downY = 0f
    private var downRawY = 0f
    private var downTime = 0L
    /**
     * A snapshot of isLocked at DOWN, so a tap that unlocked the view is not also treated as a
     * click.
     */
    private var wasLocked = false

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    var isLocked: Boolean = false
    private var autoCollapseEnabled: Boolean = true

    private val autoCollapseDelay = 3000L
    /**
     * A single Runnable instance is kept so removeCallbacks can cancel exactly the pending
     * collapse.
     */
    private val collapseRunnable = Runnable { collapse() }

    init {
        // Posted so the first collapse runs after layout, when width and parent size are known.
        post { collapse() }
    }

    fun setAutoCollapseEnabled(enabled: Boolean) {
        autoCollapseEnabled = enabled
        if (enabled) {
            scheduleAutoCollapse()
        } else {
            cancelAutoCollapse()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            // Consuming DOWN makes this view the target for the rest of the gesture when no child
            // took it.
            MotionEvent.ACTION_DOWN -> {
                // Touch starts inside the draggable area.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val deltaY = event.rawY - downRawY
                if (!isDragging && abs(deltaY) > touchSlop) {
                    isDragging = true
                    // Once dragging starts, ancestors are told not to intercept, so a scrolling
                    // parent cannot steal the vertical drag.
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
                if (isDragging) {
                    animate().cancel()
                    var inTarget = downY + deltaY
                    val parentView = parent as? ViewGroup
                    if (parentView != null) {
                        val lp = layoutParams as? ViewGroup.MarginLayoutParams
                        val minY = (parentView.paddingTop + (lp?.topMargin ?: 0)).toFloat()
                        // Example: with parent height 1000, no padding, top and bottom margins of
                        // 20 and view height 100, the range is 20 to 880, so a drag to 950 stops
                        // at 880. coerceAtLeast keeps the range valid when the view is taller than
                        // the space.
                        val maxY = (parentView.height - height - (lp?.bottomMargin ?: 0) - parentView.paddingBottom)
                            .toFloat()
                            .coerceAtLeast(minY)

                        inTarget = inTarget.coerceIn(minY, maxY)
                    }
                    y = inTarget
                }
                return true
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                // A tap needs no drag, under 200 ms since DOWN, and a view that was not locked at
                // DOWN.
                if (!isDragging && System.currentTimeMillis() - downTime < 200 && !wasLocked) {
                    performClick()
                }
                isDragging = false
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                cancelAutoCollapse()
                downRawY = ev.rawY
                downY = y
                downTime = System.currentTimeMillis()
                isDragging = false
                wasLocked = isLocked
            }

            MotionEvent.ACTION_MOVE -> {
                val deltaY = ev.rawY - downRawY
                if (abs(deltaY) > touchSlop) {
                    isDragging = true
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                cancelAutoCollapse()
                wasLocked = isLocked
                if (wasLocked) {
                    // While locked, the DOWN is consumed here and never reaches the children, so
                    // the drag start values for this gesture are recorded here.
                    downRawY = ev.rawY
                    downY = y
                    downTime = System.currentTimeMillis()
                    isDragging = false
                    expand()
                    return true
                }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                if (autoCollapseEnabled) {
                    scheduleAutoCollapse()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onDetachedFromWindow() {
        cancelAutoCollapse()
        animate().cancel()
        super.onDetachedFromWindow()
    }

    // Slides the view half out past the nearer side edge and fades it.
    fun collapse() {
        if (!isAttachedToWindow) return
        if (isLocked) return

        cancelAutoCollapse()
        val parentView = parent as? ViewGroup ?: return
        // A centre right of the parent's middle collapses right. For example, x 700 and width 200
        // in a 1080-wide parent gives 800 > 540.
        val centerX = x + width / 2
        val parentCenter = parentView.width / 2
        val collapseRight = centerX > parentCenter
        val layoutParams = layoutParams as? ViewGroup.MarginLayoutParams
        val leftMargin = layoutParams?.leftMargin ?: 0
        val rightMargin = layoutParams?.rightMargin ?: 0
        // targetX is a translation, not a position. For example, width 120 and rightMargin 16
        // shift the view 76 px right, and the left case mirrors this with leftMargin.
        val targetX = if (collapseRight) {
            rightMargin + width / 2f
        } else {
            -(leftMargin + width / 2f)
        }
        animate().cancel()
        animate()
            .translationX(targetX)
            .alpha(0.5f)
            .setDuration(300)
            .withEndAction {
                // Set only when the slide finishes; cancelling it, as expand and detach do, leaves
                // isLocked unchanged.
                isLocked = true
            }
            .start()
    }

    fun expand() {
        cancelAutoCollapse()
        animate().cancel()
        animate()
            .translationX(0f)
            .alpha(1f)
            .setDuration(200)
            .withEndAction(EraseCallback(this))
            .start()
    }

    private fun scheduleAutoCollapse() {
        cancelAutoCollapse()
        // Skipped while locked, so a collapsed view never re-collapses. Cancelling first keeps at
        // most one collapse queued.
        if (autoCollapseEnabled && !isLocked) {
            postDelayed(collapseRunnable, autoCollapseDelay)
        }
    }

    private fun cancelAutoCollapse() {
        removeCallbacks(collapseRunnable)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
