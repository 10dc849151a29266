/*
 * Paints a gradient-filled chat bubble with two corner tail images, choosing colours, the side
 * that gets the 3dp value and the tail corners by isOwn. Each draw copies the bounds into rect,
 * puts a new shader from GradientUtils.gradientShader on the chosen paint, hands shape and fill to
 * GradientUtils.drawBubble, then positions the two tails flush with the bounds. setAlpha stores
 * the alpha on both paints and invalidates; the gradient colours stay opaque under it.
 */
package app.bubble

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF

import androidx.core.graphics.toColorInt

import app.context.AppContext.appContext
import com.soleman.boylove.R

class SoftBubbleDrawable(isOwn: Boolean) : BubbleDrawableBase(isOwn) {

    private val rect = RectF()

    /**
     * Own-layout fill; its shader is replaced on every own-side draw.
     */
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Own-layout tails, possibly null; a null one is skipped.
     */
    private val leftTopTail = appContext.getDrawable(R.drawable.bubble6_left_top)
    private val rightBottomTail = appContext.getDrawable(R.drawable.bubble6_right_bottom)

    /**
     * Fill for the other layout, paired with the top-right and bottom-left tails below.
     */
    private val altFillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rightTopTail = appContext.getDrawable(R.drawable.bubble6_right_top)
    private val leftBottomTail = appContext.getDrawable(R.drawable.bubble6_left_bottom)

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        // Zero or negative width or height draws nothing.
        if (bounds.isEmpty) return
        rect.set(bounds)

        if (isOwn) {
            val p = fillPaint
            // Both gradient stops are opaque; the paint's alpha from setAlpha applies over them.
            val startColor = "#221250".toColorInt()
            val endColor = "#49279E".toColorInt()

            val colors = intArrayOf(startColor, endColor)

            // Rebuilt every draw so a changed rect or alpha takes effect; 8 is passed straight
            // through.
            p.shader = GradientUtils.gradientShader(
                rect,
                colors,
                8
            )
            // Own layout passes 3dp first and 19.5dp for the other three; the other branch swaps
            // the first two values.
            GradientUtils.drawBubble(canvas, rect, 3f.dp, 19.5f.dp, 19.5f.dp, 19.5f.dp, p)

            //leftTopTail
            leftTopTail?.let { tail ->
                tail.bounds = Rect(
                    bounds.left,
                    bounds.top,
                    bounds.left + 20.dp.toInt(),
                    bounds.top + 10.dp.toInt()
                )
            }
            // Box is 20dp by 10dp, flush with the top-left corner; at density 2 it is 40 by 20 px.
            leftTopTail?.draw(canvas)

            //rightBottomTail
            rightBottomTail?.let { tail ->
                tail.bounds = Rect(
                    bounds.right - 21.dp.toInt(),
                    bounds.bottom - 20.dp.toInt(),
                    bounds.right,
                    bounds.bottom,
                )
            }
            // Box is 21dp by 20dp, flush with the bottom-right corner.
            rightBottomTail?.draw(canvas)
        } else {
            val p = altFillPaint
            val startColor = "#230939".toColorInt()
            val endColor = "#7B3BB6".toColorInt()

            val colors = intArrayOf(startColor, endColor)

            p.shader = GradientUtils.gradientShader(
                rect,
                colors,
                8
            )

            GradientUtils.drawBubble(canvas, rect, 19.5f.dp, 3f.dp, 19.5f.dp, 19.5f.dp, p)

            // RightTopTail
            rightTopTail?.let {
                // Mirrors the own-side top-left box into the top-right corner.
                it.bounds = Rect(
                    bounds.right - 20.dp.toInt(),
                    bounds.top,
                    bounds.right,
                    bounds.top + 10.dp.toInt()
                )
            }
            rightTopTail?.draw(canvas)

            // leftBottomTail
            leftBottomTail?.let {
                // Mirrors the own-side bottom-right box into the bottom-left corner.
                it.bounds = Rect(
                    bounds.left,
                    bounds.bottom - 20.dp.toInt(),
                    bounds.left + 21.dp.toInt(),
                    bounds.bottom
                )
            }
            leftBottomTail?.draw(canvas)
        }
    }

    /**
     * Both paints are set, so the alpha holds whichever layout is drawn next.
     */
    override fun setAlpha(alpha: Int) {
        fillPaint.alpha = alpha
        altFillPaint.alpha = alpha
        invalidateSelf()
    }
}

// dp to pixels, rounded up by half a pixel
private val Float.dp: Float
    get() = Resources.getSystem().displayMetrics.density * this + 0.5f

/**
 * Same conversion for whole dp values; 20.dp at density 3 is 60.5, truncated by toInt to 60 px.
 */
private val Int.dp: Float
    get() = Resources.getSystem().displayMetrics.density * this + 0.5f
