/*
 * Paints a rounded chat-bubble background into the drawable's bounds: dark grey when isOwn is
 * true, a lighter grey otherwise. GradientUtils.drawBubble draws the shape from four corner radii.
 * One top corner is tight and the rest are round: the tight corner is top-right for own bubbles
 * and top-left otherwise. The alpha from setAlpha is kept on the paint and merged into the color
 * on each draw.
 */
package app.bubble

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import androidx.core.graphics.ColorUtils

/**
 * 气泡背景
 */
class BubbleBackground(isOwn: Boolean) : BubbleDrawableBase(isOwn) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val boundsF = RectF()

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        // Nothing is drawn when the bounds have zero width or height.
        if (bounds.isEmpty) return

        boundsF.set(bounds)

        if (isOwn) {
            // setAlphaComponent keeps the alpha set by setAlpha, because assigning the opaque
            // color alone would reset the paint alpha to 255.
            paint.color = ColorUtils.setAlphaComponent(Color.parseColor("#1D1D1D"), paint.alpha)
            // Radii convert dp to px with +0.5f for rounding. At density 2, 19.5dp gives 39.5px
            // and 3dp gives 6.5px.
            GradientUtils.drawBubble(
                canvas, boundsF,
                topRightRadius = 3 * Resources.getSystem().displayMetrics.density + 0.5f,
                topLeftRadius = Resources.getSystem().displayMetrics.density * 19.5f + 0.5f,
                bottomLeftRadius = Resources.getSystem().displayMetrics.density * 19.5f + 0.5f,
                bottomRightRadius = Resources.getSystem().displayMetrics.density * 19.5f + 0.5f,
                paint = paint
            )
        } else {
            paint.color = ColorUtils.setAlphaComponent(Color.parseColor("#383838"), paint.alpha)
            GradientUtils.drawBubble(
                canvas, boundsF,
                topRightRadius = Resources.getSystem().displayMetrics.density * 19.5f + 0.5f,
                topLeftRadius = 3 * Resources.getSystem().displayMetrics.density + 0.5f,
                bottomRightRadius = Resources.getSystem().displayMetrics.density * 19.5f + 0.5f,
                bottomLeftRadius = Resources.getSystem().displayMetrics.density * 19.5f + 0.5f,
                paint = paint
            )
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }
}
