/*
 * Paints a chat bubble with a solid fill, a dashed hairline outline and two corner tail images,
 * mirroring the layout by isOwn. Each draw copies the bounds into rect, gets the outline from
 * GradientUtils.bubblePath, fills it, strokes it with dashes, then positions and draws the two
 * tails over it. setAlpha stores the alpha on both fill paints and invalidates, and the next draw
 * reads that alpha back to tint the outline, so fill and outline fade together.
 */
package app.bubble

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF

import androidx.core.graphics.ColorUtils
import androidx.core.graphics.toColorInt

import app.context.AppContext.appContext
import com.soleman.boylove.R

class PinkBubbleDrawable(isOwn: Boolean) : BubbleDrawableBase(isOwn) {


    /**
     * Float copy of the bounds, refreshed at the start of every draw before bubblePath reads it.
     */
    private val rect = RectF()

    /**
     * Fill for the isOwn layout, created on first use: either the first own-side draw or the first
     * setAlpha call, which touches both lazies.
     */
    private val fillPaint = lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = "#1E212B".toColorInt()
        }
    }
    /**
     * Loaded once per instance; getDrawable may return null, so every use goes through ?. and a
     * missing image just skips that tail.
     */
    private val leftTopTail = appContext.getDrawable(R.drawable.bubble4_left_top)
    private val rightBottomTail = appContext.getDrawable(R.drawable.bubble4_right_bottom)

    /**
     * Fill for the other layout, created under the same first-use rule as fillPaint.
     */
    private val darkPaint = lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = "#323545".toColorInt()
        }
    }
    /**
     * Same resources as the own-side tails but separate instances, so their bounds can hold the
     * mirrored positions.
     */
    private val altLeftTopTail = appContext.getDrawable(R.drawable.bubble4_left_top)
    private val altRightBottomTail = appContext.getDrawable(R.drawable.bubble4_right_bottom)

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        // Zero or negative width or height draws nothing and leaves rect at its previous value.
        if (bounds.isEmpty) return

        rect.set(bounds)

        // The branches differ only in paint, in which side gets 3dp rather than 19.5dp, and in
        // tail placement, so an edit to one usually needs the matching edit in the other.
        if (isOwn) {
            val p = fillPaint.value
            val originalAlpha = p.alpha
            val paddingLeft = (19.5f).dp
            val paddingRight = (3.0f).dp
            val paddingTop = (19.5f).dp
            val paddingBottom = (19.5f).dp
            val innerStrokeDashWidth = (2f).dp
            val innerStrokeDashGap = (2f).dp
            // At density 2 this is 0.25*2+0.5 = 1.0 px, so the added half pixel makes up half the
            // hairline.
            val innerStrockeWidth = (0.25f).dp
            // The source colour's own alpha is replaced, so after setAlpha(128) the outline is
            // drawn at half opacity.
            val innerStrockeColor = ColorUtils.setAlphaComponent(
                "#F2B5E8".toColorInt(),
                originalAlpha
            )
            val path = GradientUtils.bubblePath(rect, paddingRight, paddingLeft, paddingTop, paddingBottom)
            canvas.drawPath(path, p)

            // Built on every draw so its colour carries the current alpha; dashes run 2dp on, 2dp
            // off from phase 0.
            val innerStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = innerStrockeWidth
                color = innerStrockeColor
                pathEffect = DashPathEffect(
                    floatArrayOf(
                        innerStrokeDashWidth,
                        innerStrokeDashGap
                    ), 0f
                )
            }
            // Stroked after the fill so the dashes lie on top of it.
            canvas.drawPath(path, innerStrokePaint)
            leftTopTail?.let { tail ->
                tail.bounds = Rect(
                    bounds.left + 2.dp.toInt(),
                    bounds.top - 7.dp.toInt(),
                    bounds.left + 18.dp.toInt(),
                    bounds.top + 3.dp.toInt()
                )
            }
            // Box spans 2dp to 18dp in from the left and 7dp above to 3dp below the top,
            // overhanging the top edge; at density 2 that is left+4..left+36 and top-14..top+6 px.
            leftTopTail?.draw(canvas)

            rightBottomTail?.let { tail ->
                tail.bounds = Rect(
                    bounds.right - 15.dp.toInt(),
                    bounds.bottom - 10.dp.toInt(),
                    bounds.right - 1.dp.toInt(),
                    bounds.bottom + 1.dp.toInt()
                )
            }
            // Ends 1dp inside the right edge and overhangs the bottom by 1dp.
            rightBottomTail?.draw(canvas)
        } else {
            val p = darkPaint.value
            val originalAlpha = p.alpha
            val paddingLeft = (3.0f).dp
            val paddingRight = (19.5f).dp
            val paddingTop = (19.5f).dp
            val paddingBottom = (19.5f).dp
            val innerStrokeDashWidth = (2f).dp
            val innerStrokeDashGap = (2f).dp
            val innerStrockeWidth = (0.25f).dp
            val innerStrockeColor = ColorUtils.setAlphaComponent(
                "#F2B5E8".toColorInt(),
                originalAlpha
            )
            val path = GradientUtils.bubblePath(rect, paddingRight, paddingLeft, paddingTop, paddingBottom)
            canvas.drawPath(path, p)

            val innerStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = innerStrockeWidth
                color = innerStrockeColor
                pathEffect = DashPathEffect(
                    floatArrayOf(
                        innerStrokeDashWidth,
                        innerStrokeDashGap
                    ), 0f
                )
            }
            canvas.drawPath(path, innerStrokePaint)
            altLeftTopTail?.let { tail ->
                tail.bounds = Rect(
                    bounds.right - 18.dp.toInt(),
                    bounds.top - 7.dp.toInt(),
                    bounds.right - 2.dp.toInt(),
                    bounds.top + 3.dp.toInt()
                )
            }
            // Placed at the top-right corner, mirroring leftTopTail's box: 2dp to 18dp in from the
            // right edge.
            altLeftTopTail?.draw(canvas)
            altRightBottomTail?.let { tail ->
                tail.bounds = Rect(
                    bounds.left + 1.dp.toInt(),
                    bounds.bottom - 10.dp.toInt(),
                    bounds.left + 15.dp.toInt(),
                    bounds.bottom + 1.dp.toInt()
                )
            }
            // Placed at the bottom-left corner, mirroring rightBottomTail's box.
            altRightBottomTail?.draw(canvas)
        }
    }

    /**
     * Forces both lazy paints, so the alpha holds whichever layout is drawn next.
     */
    override fun setAlpha(alpha: Int) {
        fillPaint.value.alpha = alpha
        darkPaint.value.alpha = alpha
        invalidateSelf()
    }
}

// dp to pixels, rounded up by half a pixel
private val Float.dp: Float
    get() = Resources.getSystem().displayMetrics.density * this + 0.5f

/**
 * Same conversion for whole dp values; callers truncate with toInt, so at density 3, 7.dp is 21.5
 * and becomes 21 px.
 */
private val Int.dp: Float
    get() = Resources.getSystem().displayMetrics.density * this + 0.5f
