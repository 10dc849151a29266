/*
 * Draws 60 rounded bars that alternate tall and short, and paints the first progress of them
 * white. onSizeChanged builds the bar rectangles and onDraw paints them. setProgressAnimated
 * changes progress, and when progress grows it pulses the newest filled bar with a 500 ms
 * overshoot scale.
 */
package com.prirazo.john.ui.chat.widget

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.core.animation.doOnEnd
import androidx.core.graphics.toColorInt

class RecordProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val backgroundColor = "#FF3A393C".toColorInt()
    private val progressColor = Color.WHITE

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var barWidth = 0f
    /**
     * Sizes are dp converted with the system density. At density 3, spacing is 3.5 px, tall bars
     * are 30.5 px and short bars are 21.5 px.
     */
    private val spacing = 1 * Resources.getSystem().displayMetrics.density + 0.5f
    private val maxBarHeight = 10f * Resources.getSystem().displayMetrics.density + 0.5f
    private val minBarHeight = 7 * Resources.getSystem().displayMetrics.density + 0.5f

    /**
     * Number of filled bars. Assigning it directly neither clamps nor redraws, unlike
     * setProgressAnimated.
     */
    var progress = 0

    private var animator: ValueAnimator? = null
    private var pulseIndex = -1
    var pulseScale = 0f

    private val bars = mutableListOf<RectF>()

    init {
        paint.style = Paint.Style.FILL

        if (isInEditMode) {
            // Layout previews show half of the bars filled.
            progress = 30
        }
    }

    fun setProgressAnimated(value: Int) {
        // Clamped to the 60 bars. A drop or reset only redraws, while a rise pulses bar newValue -
        // 1, so going from 12 to 13 pulses index 12.
        val newValue = value.coerceIn(0, 60)
        val oldValue = progress

        // ⚠️ Nếu không thay đổi → bỏ qua
        if (newValue == oldValue) return

        progress = newValue

        // ⬇️ KHÔNG animate (giảm / reset)
        if (newValue <= oldValue) {
            invalidate()
            return
        }

        // ⬆️ CÓ animate (chỉ khi TĂNG – record)
        val targetIndex = newValue - 1

        // Cancels any running pulse so that only one bar animates at a time.
        animator?.cancel()
        pulseIndex = targetIndex

        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 500
            interpolator = OvershootInterpolator(2f)
            addUpdateListener {
                // The overshoot interpolator pushes this briefly past 1 before it settles at 1,
                // and the value is reset to 0 when the animation ends.
                pulseScale = it.animatedValue as Float
                invalidate()
            }
            doOnEnd {
                pulseScale = 0f
                invalidate()
            }
            start()
        }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the animator so it does not keep invalidating a detached view.
        animator?.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn until onSizeChanged has built the bars.
        if (bars.isEmpty()) return

        // Using half the width as the corner radius gives rounded ends when a bar is taller than
        // it is wide, for example 14.56 px wide against 30.5 px tall.
        val radius = barWidth / 2f

        for (i in bars.indices) {
            val rect = bars[i]

            paint.color = if (i < progress) {
                progressColor
            } else {
                backgroundColor
            }

            if (i == pulseIndex && pulseScale > 0f) {
                // Scaling about the bar's centre grows it in place, and restore keeps the scale
                // from reaching the bars drawn after it.
                canvas.save()

                val cx = rect.centerX()
                val cy = rect.centerY()
                val scale = 1f + pulseScale * 0.3f // scale 130%

                canvas.scale(scale, scale, cx, cy)

                canvas.drawRoundRect(
                    rect,
                    radius,
                    radius,
                    paint
                )

                canvas.restore()
            } else {
                canvas.drawRoundRect(
                    rect,
                    radius,
                    radius,
                    paint
                )
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bars.clear()

        val totalSpacing = spacing * (60 - 1)
        val totalWidth =
            w - paddingLeft - paddingRight - totalSpacing
        // The width left after padding and 59 gaps is split evenly, so 1080 px with no padding
        // gives (1080 - 206.5) / 60 = 14.56 px per bar.
        barWidth = totalWidth / 60

        var left = paddingLeft.toFloat()

        for (i in 0 until 60) {
            val height = if (i % 2 == 0) maxBarHeight else minBarHeight
            // Even indices are tall and odd indices are short, and each bar is centred vertically
            // in the view's height.
            val top = (h - height) / 2f
            val bottom = top + height

            bars.add(
                RectF(
                    left,
                    top,
                    left + barWidth,
                    bottom
                )
            )
            left += barWidth + spacing
        }
    }

}
