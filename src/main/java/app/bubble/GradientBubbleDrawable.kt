/*
 * Paints a bubble filled with a two-colour left-to-right gradient, using one colour pair when
 * isOwn is set and another otherwise. The 3dp size goes first of the four size arguments for own
 * bubbles and second for the others. Both paints and the RectF are reused across draws. setAlpha
 * updates both paints and requests a redraw.
 */
package app.bubble

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import androidx.core.graphics.ColorUtils

class GradientBubbleDrawable(isOwn: Boolean) : BubbleDrawableBase(isOwn) {
    private val primaryPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val secondaryPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Reused on every draw and refilled from getBounds() before each use.
     */
    private val bounds = RectF()

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        val bounds2 = getBounds()
        // Empty bounds draw nothing, so no gradient is built for a zero-size area.
        if (bounds2.isEmpty) {
            return
        }

        bounds.set(bounds2)
        if (isOwn) {
            val paint = primaryPaint
            val alpha = 0xFF
            // The shader is rebuilt on every draw from the current bounds, so it follows size
            // changes; its colours stay opaque and the paint's alpha, which setAlpha sets, applies.
            paint.shader = GradientUtils.createGradient(bounds, intArrayOf(
                ColorUtils.setAlphaComponent(Color.parseColor("#FF240310"), alpha),
                ColorUtils.setAlphaComponent(Color.parseColor("#FF6C1638"), alpha)
            ), GradientUtils.GradientDirection.LEFT_TO_RIGHT)
            // Each size is dp × density + 0.5; at density 2, 3dp becomes 6.5 and 19.5dp becomes
            // 39.5.
            GradientUtils.drawBubble(canvas, bounds,
                Resources.getSystem().displayMetrics.density * 3f + 0.5f,
                Resources.getSystem().displayMetrics.density * 19.5f + 0.5f,
                Resources.getSystem().displayMetrics.density * 19.5f + 0.5f,
                Resources.getSystem().displayMetrics.density * 19.5f + 0.5f,
                paint
            )
        } else {
            // The colours take the drawable's own alpha here, not the paint's
            val colors = intArrayOf(
                ColorUtils.setAlphaComponent(Color.parseColor("#FF402532"), getAlpha()),
                ColorUtils.setAlphaComponent(Color.parseColor("#FFAB6A87"), getAlpha())
            )
            val paint = secondaryPaint
            paint.shader = GradientUtils.createGradient(bounds, colors, GradientUtils.GradientDirection.LEFT_TO_RIGHT)
            GradientUtils.drawBubble(canvas, bounds,
                Resources.getSystem().displayMetrics.density * 19.5f + 0.5f,
                Resources.getSystem().displayMetrics.density * 3f + 0.5f,
                Resources.getSystem().displayMetrics.density * 19.5f + 0.5f,
                Resources.getSystem().displayMetrics.density * 19.5f + 0.5f,
                paint
            )
        }
    }

    /**
     * Both paints get the value whatever isOwn is; invalidateSelf asks the host to draw again.
     */
    override fun setAlpha(alpha: Int) {
        primaryPaint.alpha = alpha
        secondaryPaint.alpha = alpha
        invalidateSelf()
    }
}
