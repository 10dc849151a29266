/*
 * Paints a chat bubble filled with a two-colour gradient, a dashed outline and four corner tail
 * images, with the tail set and positions chosen by isOwn. Each draw copies the bounds into rect,
 * builds a new shader from GradientUtils.gradientShader using opaque colours under the chosen
 * paint's alpha, fills the path from GradientUtils.bubblePath, strokes it with dashes, then places
 * and draws the four tails. setAlpha stores the alpha on both paints and invalidates, so the next
 * draw rebuilds shader and outline colour at that alpha.
 */
package app.bubble

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader

import androidx.core.graphics.ColorUtils
import androidx.core.graphics.toColorInt

import app.context.AppContext.appContext
import com.soleman.boylove.R

class GradientBubbleDrawable2(
    isOwn: Boolean
) : BubbleDrawableBase(isOwn) {

    /**
     * Refreshed at the start of every draw; gradientPaint's lazy block also reads it when the
     * paint is first created.
     */
    private val rect = RectF()
    /**
     * Fill for the isOwn layout; its shader is replaced on every own-side draw.
     */
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Own-layout tails; any may be null, and a null one is skipped.
     */
    private val leftTopTail = appContext.getDrawable(R.drawable.bubble_role_left_top)
    private val rightTopTail = appContext.getDrawable(R.drawable.bubble_role_right_top)
    private val leftBottomTail = appContext.getDrawable(R.drawable.bubble_role_left_bottom)
    private val rightBottomTail = appContext.getDrawable(R.drawable.bubble_role_right_bottom)

    /**
     * Paint for the other layout, created on first access from either draw or setAlpha; draw
     * assigns it a new shader before each fill.
     */
    private val gradientPaint = lazy {
        val colors = intArrayOf(
            "#12121F".toColorInt(),
            "#494573".toColorInt(),
        )
        GradientUtils.gradientCoordinates(
            rect = rect,
            direction = GradientUtils.GradientDirection.TOP_TO_BOTTOM
        ).let { coords ->
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.FILL
                shader = LinearGradient(
                    coords.x0, coords.y0, coords.x1, coords.y1,
                    colors, null, Shader.TileMode.CLAMP
                )
            }
        }
    }
    /**
     * Tails for the non-own layout, placed and drawn only in the else branch of draw.
     */
    private val userLeftTopTail = appContext.getDrawable(R.drawable.bubble_user_left_top)
    private val userRightTopTail = appContext.getDrawable(R.drawable.bubble5_user_right_top)
    private val userLeftBottomTail = appContext.getDrawable(R.drawable.bubble5_user_left_bottom)
    private val userRightBottomTail = appContext.getDrawable(R.drawable.bubble5_user_right_bottom)

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        // Zero or negative width or height draws nothing.
        if (bounds.isEmpty) return

        rect.set(bounds)

        if (isOwn) {
            val p = fillPaint
            // The alpha last given to setAlpha, folded into the outline colour; the fill paint
            // applies it over opaque gradient stops.
            val originalAlpha = p.alpha
            val startColor = "#101233".toColorInt()
            val endColor = "#252141".toColorInt()

            val colors = intArrayOf(startColor, endColor)

            // Rebuilt every draw because rect and alpha may have changed since the last one; 8 is
            // passed straight through to gradientShader.
            p.shader = GradientUtils.gradientShader(
                rect,
                colors,
                8
            )

            // Own layout uses 3dp on the right and 19.5dp elsewhere; the other branch swaps left
            // and right.
            val paddingLeft = (19.5f).dp
            val paddingRight = (3.0f).dp
            val paddingTop = (19.5f).dp
            val paddingBottom = (19.5f).dp
            val innerStrokeDashWidth = (2f).dp
            val innerStrokeDashGap = (2f).dp
            val innerStrockeWidth = (0.25f).dp
            val innerStrockeColor = ColorUtils.setAlphaComponent(
                "#656390".toColorInt(),
                originalAlpha
            )
            // One path serves both fill and stroke, so the outline follows the fill exactly.
            val path = GradientUtils.bubblePath(rect, paddingRight, paddingLeft, paddingTop, paddingBottom)
            canvas.drawPath(path, p)

            // Built per draw so its colour carries the current alpha; dashes are 2dp on, 2dp off,
            // and 0.25dp is 1.0 px at density 2.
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

            // LeftTopTail
            leftTopTail?.let {
                // A 6dp by 6dp box starting 4dp in from the left and centred on the top edge; at
                // density 2 that is left+8..left+20 and top-6..top+6 px.
                it.bounds = Rect(
                    bounds.left + 4.dp.toInt(),
                    bounds.top - 3.dp.toInt(),
                    bounds.left + 10.dp.toInt(),
                    bounds.top + 3.dp.toInt()
                )
            }
            leftTopTail?.draw(canvas)

            // RightTopTail
            rightTopTail?.let {
                // Lies fully inside the bubble: 4dp to 19dp in from the right, 2dp to 12dp below
                // the top.
                it.bounds = Rect(
                    bounds.right - 19.dp.toInt(),
                    bounds.top + 2.dp.toInt(),
                    bounds.right - 4.dp.toInt(),
                    bounds.top + 12.dp.toInt()
                )
            }
            rightTopTail?.draw(canvas)

            // LeftBottomTail
            leftBottomTail?.let {
                // Lies fully inside the bubble near the bottom-left, 2dp to 12dp above the bottom.
                it.bounds = Rect(
                    bounds.left + 4.dp.toInt(),
                    bounds.bottom - 12.dp.toInt(),
                    bounds.left + 19.dp.toInt(),
                    bounds.bottom - 2.dp.toInt()
                )
            }
            leftBottomTail?.draw(canvas)

            // RightBottomTail
            rightBottomTail?.let {
                // Reaches the right edge exactly and overhangs the bottom by 1dp.
                it.bounds = Rect(
                    bounds.right - 17.dp.toInt(),
                    bounds.bottom - 12.dp.toInt(),
                    bounds.right,
                    bounds.bottom + 1.dp.toInt()
                )
            }
            rightBottomTail?.draw(canvas)
        } else {
            // A first access here creates the paint, whose alpha is the new Paint's opaque default
            // until setAlpha is called.
            val p = gradientPaint.value
            val originalAlpha = p.alpha
            val startColor = "#12121F".toColorInt()
            val endColor = "#494573".toColorInt()
            val colors = intArrayOf(
                startColor,
                endColor,
            )

            // Rebuilt every draw for the same reasons as on the own side.
            p.shader = GradientUtils.gradientShader(
                rect,
                colors,
                8
            )
            // Mirrored padding: 3dp on the left, 19.5dp elsewhere.
            val paddingLeft = (3.0f).dp
            val paddingRight = (19.5f).dp
            val paddingTop = (19.5f).dp
            val paddingBottom = (19.5f).dp
            val innerStrokeDashWidth = (2f).dp
            val innerStrokeDashGap = (2f).dp
            val innerStrockeWidth = (0.25f).dp
            val innerStrockeColor = ColorUtils.setAlphaComponent(
                "#656390".toColorInt(),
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

            // LeftTopTail
            userLeftTopTail?.let {
                // Mirrors the own layout: the larger inner tail moves to the top-left and the
                // small 6dp box to the top-right.
                it.bounds = Rect(
                    bounds.left + 4.dp.toInt(),
                    bounds.top + 2.dp.toInt(),
                    bounds.left + 19.dp.toInt(),
                    bounds.top + 12.dp.toInt()
                )
            }
            userLeftTopTail?.draw(canvas)

            // RightTopTail
            userRightTopTail?.let {
                it.bounds = Rect(
                    bounds.right - 10.dp.toInt(),
                    bounds.top - 3.dp.toInt(),
                    bounds.right - 4.dp.toInt(),
                    bounds.top + 3.dp.toInt()
                )
            }
            userRightTopTail?.draw(canvas)

            // LeftBottomTail
            userLeftBottomTail?.let {
                // Starts exactly at the left edge and overhangs the bottom by 1dp.
                it.bounds = Rect(
                    bounds.left,
                    bounds.bottom - 12.dp.toInt(),
                    bounds.left + 17.dp.toInt(),
                    bounds.bottom + 1.dp.toInt()
                )
            }
            userLeftBottomTail?.draw(canvas)

            // RightBottomTail
            userRightBottomTail?.let {
                // Lies fully inside, 4dp to 19dp in from the right and 2dp to 12dp above the
                // bottom.
                it.bounds = Rect(
                    bounds.right - 19.dp.toInt(),
                    bounds.bottom - 12.dp.toInt(),
                    bounds.right - 4.dp.toInt(),
                    bounds.bottom - 2.dp.toInt()
                )
            }
            userRightBottomTail?.draw(canvas)
        }
    }

    /**
     * Setting both paints keeps the alpha even for a layout not drawn yet; reading
     * gradientPaint.value creates that paint if needed.
     */
    override fun setAlpha(alpha: Int) {
        fillPaint.alpha = alpha
        gradientPaint.value.alpha = alpha
        invalidateSelf()
    }
}

// dp to pixels, rounded up by half a pixel
private val Float.dp: Float
    get() = Resources.getSystem().displayMetrics.density * this + 0.5f

/**
 * Same conversion for whole dp values; after toInt, 4.dp at density 2 is 8.5 truncated to 8 px.
 */
private val Int.dp: Float
    get() = Resources.getSystem().displayMetrics.density * this + 0.5f
