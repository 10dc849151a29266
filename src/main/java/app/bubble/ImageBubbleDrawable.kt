/*
 * Paints a two-colour left-to-right gradient bubble, then layers corner decorations on it, each
 * drawn after its shadow so the decoration sits on top. Own bubbles get top-left and bottom-right
 * corners. Other bubbles get top-right and bottom-left ones. The eight corner drawables are loaded
 * once, when the instance is built, from the application context. Every draw call recomputes their
 * rectangles from getBounds() in density-scaled pixels. Some decorations reach past the bubble's
 * bounds.
 */
package app.bubble

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import androidx.core.graphics.ColorUtils
import app.context.AppContext
import com.soleman.boylove.R

class ImageBubbleDrawable(isOwn: Boolean) : BubbleDrawableBase(isOwn) {
    private val primaryPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val secondaryPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Float copy of getBounds() used for the gradient and bubble shape; the corner rectangles use
     * the integer bounds directly.
     */
    private val bounds = RectF()
    /**
     * getDrawable can return null, so each corner is reached through ?. and a missing one is
     * skipped without error.
     */
    private val leftTopDrawable = AppContext.getAppContext().getDrawable(R.drawable.bubble3_left_top)
    private val leftTopShadow = AppContext.getAppContext().getDrawable(R.drawable.bubble3_left_top_shadow)
    private val rightTopDrawable = AppContext.getAppContext().getDrawable(R.drawable.bubble3_right_top)
    private val rightTopShadow = AppContext.getAppContext().getDrawable(R.drawable.bubble3_right_top_shadow)
    private val rightBottomDrawable = AppContext.getAppContext().getDrawable(R.drawable.bubble3_right_bottom)
    private val rightBottomShadow = AppContext.getAppContext().getDrawable(R.drawable.bubble3_right_bottom_shadow)
    private val leftBottomDrawable = AppContext.getAppContext().getDrawable(R.drawable.bubble3_left_bottom)
    private val leftBottomShadow = AppContext.getAppContext().getDrawable(R.drawable.bubble3_left_bottom_shadow)

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        val bounds2 = getBounds()
        // Nothing is drawn, corners included, when the bounds are empty.
        if (bounds2.isEmpty) {
            return
        }

        bounds.set(bounds2)
        if (isOwn) {
            val paint = primaryPaint
            val alpha = 0xFF
            // The gradient stops stay opaque; primaryPaint's alpha, which only setAlpha changes, applies.
            paint.shader = GradientUtils.createGradient(bounds, intArrayOf(
                ColorUtils.setAlphaComponent(Color.parseColor("#FF07041C"), alpha),
                ColorUtils.setAlphaComponent(Color.parseColor("#FF07092A"), alpha)
            ), GradientUtils.GradientDirection.LEFT_TO_RIGHT)
            GradientUtils.drawBubble(canvas, bounds,
                Resources.getSystem().displayMetrics.density * 3f + 0.5f,
                Resources.getSystem().displayMetrics.density * 19.5f + 0.5f,
                Resources.getSystem().displayMetrics.density * 19.5f + 0.5f,
                Resources.getSystem().displayMetrics.density * 19.5f + 0.5f,
                paint
            )

            // Each offset is (dp × density + 0.5) truncated to Int; at density 2 with left 0 and
            // top 100, this gives Rect(0, 100, 60, 132).
            leftTopShadow?.bounds = Rect(bounds2.left, bounds2.top, bounds2.left + (30 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), bounds2.top + (16 * Resources.getSystem().displayMetrics.density + 0.5f).toInt())
            leftTopShadow?.draw(canvas)
            // Starts 4.5dp above the top edge, outside getBounds(); at density 2 with top 100, it
            // gives Rect(0, 91, 40, 115).
            leftTopDrawable?.bounds = Rect(bounds2.left, bounds2.top - (4.5f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), bounds2.left + (20 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), bounds2.top + (7.5f * Resources.getSystem().displayMetrics.density + 0.5f).toInt())
            leftTopDrawable?.draw(canvas)
            // Anchored to the bottom-right corner, 30dp wide and 20dp tall, and drawn before its
            // decoration.
            rightBottomShadow?.bounds = Rect(bounds2.right - (30 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), bounds2.bottom - (20 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), bounds2.right, bounds2.bottom)
            rightBottomShadow?.draw(canvas)
            // Extends 2.5dp below the bottom edge; at density 2 that is 5 pixels past
            // bounds2.bottom.
            rightBottomDrawable?.bounds = Rect(bounds2.right - (20 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), bounds2.bottom - (12.5f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), bounds2.right, bounds2.bottom + (2.5f * Resources.getSystem().displayMetrics.density + 0.5f).toInt())
            rightBottomDrawable?.draw(canvas)
        } else {
            val paint = secondaryPaint
            val alpha = 0xFF
            // Other-side bubbles use a separate colour pair and secondaryPaint, whose alpha
            // applies over the opaque stops.
            paint.shader = GradientUtils.createGradient(bounds, intArrayOf(
                ColorUtils.setAlphaComponent(Color.parseColor("#FF130C45"), alpha),
                ColorUtils.setAlphaComponent(Color.parseColor("#FF242669"), alpha)
            ), GradientUtils.GradientDirection.LEFT_TO_RIGHT)
            GradientUtils.drawBubble(canvas, bounds,
                Resources.getSystem().displayMetrics.density * 19.5f + 0.5f,
                Resources.getSystem().displayMetrics.density * 3f + 0.5f,
                Resources.getSystem().displayMetrics.density * 19.5f + 0.5f,
                Resources.getSystem().displayMetrics.density * 19.5f + 0.5f,
                paint
            )

            // Mirrors the own branch's top-left shadow to the right: 30dp wide and 16dp tall from
            // the top-right corner.
            rightTopShadow?.bounds = Rect(bounds2.right - (30 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), bounds2.top, bounds2.right, bounds2.top + (16 * Resources.getSystem().displayMetrics.density + 0.5f).toInt())
            rightTopShadow?.draw(canvas)
            // Like its left-side counterpart, this rectangle reaches 4.5dp above the top edge.
            rightTopDrawable?.bounds = Rect(bounds2.right - (20 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), bounds2.top - (4.5f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), bounds2.right, bounds2.top + (7.5f * Resources.getSystem().displayMetrics.density + 0.5f).toInt())
            rightTopDrawable?.draw(canvas)
            // Bottom-left shadow, 30dp wide and 20dp tall, drawn first so the decoration covers
            // it.
            leftBottomShadow?.bounds = Rect(bounds2.left, bounds2.bottom - (20 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), bounds2.left + (30 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), bounds2.bottom)
            leftBottomShadow?.draw(canvas)
            // Reaches 2.5dp below the bottom edge, mirroring the own branch's bottom-right
            // decoration.
            leftBottomDrawable?.bounds = Rect(bounds2.left, bounds2.bottom - (12.5f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), bounds2.left + (20 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), bounds2.bottom + (2.5f * Resources.getSystem().displayMetrics.density + 0.5f).toInt())
            leftBottomDrawable?.draw(canvas)
        }
    }

    /**
     * Only the two paints take the alpha; the corner drawables keep their own.
     */
    override fun setAlpha(alpha: Int) {
        primaryPaint.alpha = alpha
        secondaryPaint.alpha = alpha
        invalidateSelf()
    }
}
