/*
 * Wheel picker base: draws the items of data as text rows, with the middle row as the selection,
 * and scrolls them by drag and fling. When a scroll settles it snaps to the nearest row and tells
 * the wheel-change listener. Rows fade and shrink the further they are from the middle. The
 * subclasses fill data through setData and move the wheel with setSelectedItemPosition (at once)
 * or scrollToPosition (optionally animated).
 */
package com.prirazo.john.base.widget.picker2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.widget.Scroller
import kotlin.math.abs
import kotlin.math.roundToInt

open class BasePicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * 滚轮停下时回调
     */
    interface OnConfirmListener {
        fun onConfirm()
    }

    interface PickListener {
        fun onPicked()
    }

    private var items: MutableList<*>? = null
    private var wheelChangeListener: (() -> Unit)? = null

    // 可见行数（奇数，中间一行为选中项）
    private val visibleCount = 5
    private var offsetY = 0f
    private var lastY = 0f
    private val scroller = Scroller(context)
    private var velocityTracker: VelocityTracker? = null

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, resources.displayMetrics)
    }

    val data: MutableList<*>?
        get() = items

    /**
     * 当前选中项的下标
     */
    val currentItemPosition: Int
        get() {
            val size = items?.size ?: 0
            if (size == 0 || itemHeight() == 0f) return 0
            return (offsetY / itemHeight()).roundToInt().coerceIn(0, size - 1)
        }

    open fun setData(data: MutableList<*>) {
        items = data
        offsetY = offsetY.coerceIn(0f, maxOffset())
        invalidate()
    }

    fun setSelectedItemPosition(position: Int) {
        scroller.forceFinished(true)
        pendingPosition = position
        offsetY = (position * itemHeight()).coerceIn(0f, maxOffset())
        invalidate()
    }

    fun scrollToPosition(position: Int, animate: Boolean) {
        if (!animate || itemHeight() == 0f) {
            setSelectedItemPosition(position)
            return
        }
        val target = (position * itemHeight()).coerceIn(0f, maxOffset())
        scroller.forceFinished(true)
        scroller.startScroll(0, offsetY.toInt(), 0, (target - offsetY).toInt(), 300)
        postInvalidateOnAnimation()
    }

    fun setOnWheelChangeListener(listener: OnConfirmListener) {
        wheelChangeListener = { listener.onConfirm() }
    }

    fun setOnWheelChangeListener(listener: PickListener) {
        wheelChangeListener = { listener.onPicked() }
    }

    // 尺寸确定前设置的选中项，布局后再定位
    private var pendingPosition = -1

    private fun itemHeight(): Float = if (height == 0) 0f else height.toFloat() / visibleCount

    private fun maxOffset(): Float = ((items?.size ?: 1) - 1).coerceAtLeast(0) * itemHeight()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (pendingPosition >= 0) offsetY = (pendingPosition * itemHeight()).coerceIn(0f, maxOffset())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val list = items ?: return
        val rowHeight = itemHeight()
        if (list.isEmpty() || rowHeight == 0f) return
        val centerY = height / 2f
        val first = ((offsetY / rowHeight).toInt() - visibleCount / 2 - 1).coerceAtLeast(0)
        val last = ((offsetY / rowHeight).toInt() + visibleCount / 2 + 1).coerceAtMost(list.size - 1)
        val baseSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, resources.displayMetrics)
        for (i in first..last) {
            val rowCenter = centerY + i * rowHeight - offsetY
            // 距中间越远越淡越小
            val distance = (abs(rowCenter - centerY) / (rowHeight * (visibleCount / 2 + 1))).coerceIn(0f, 1f)
            textPaint.textSize = baseSize * (1f - 0.25f * distance)
            textPaint.color = if (i == currentItemPosition) Color.WHITE else Color.argb((255 * (1f - distance) * 0.6f).toInt(), 255, 255, 255)
            val baseline = rowCenter - (textPaint.descent() + textPaint.ascent()) / 2
            canvas.drawText(list[i].toString(), width / 2f, baseline, textPaint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (items.isNullOrEmpty()) return false
        val tracker = velocityTracker ?: VelocityTracker.obtain().also { velocityTracker = it }
        tracker.addMovement(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                scroller.forceFinished(true)
                lastY = event.y
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                offsetY = (offsetY + lastY - event.y).coerceIn(0f, maxOffset())
                lastY = event.y
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                tracker.computeCurrentVelocity(1000)
                val velocity = -tracker.yVelocity.toInt()
                tracker.recycle()
                velocityTracker = null
                scroller.fling(0, offsetY.toInt(), 0, velocity, 0, 0, 0, maxOffset().toInt())
                // 惯性滚动的终点对齐到最近一行
                val end = (scroller.finalY / itemHeight()).roundToInt() * itemHeight()
                scroller.finalY = end.coerceIn(0f, maxOffset()).toInt()
                postInvalidateOnAnimation()
            }
        }
        return true
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            offsetY = scroller.currY.toFloat()
            if (scroller.isFinished) onSettled() else postInvalidateOnAnimation()
            invalidate()
        }
    }

    private fun onSettled() {
        pendingPosition = currentItemPosition
        offsetY = currentItemPosition * itemHeight()
        wheelChangeListener?.invoke()
    }
}
