/*
 * Paints a bubble filled with a four-stop gradient, with one set of stops when isOwn is set and
 * another otherwise. The two middle stops of the own set are the same colour. No direction
 * argument is passed, so createGradient's default direction applies. Each branch keeps its
 * colours opaque and draws with its own paint, whose alpha setAlpha sets on both paints. The shader and the RectF
 * are refreshed from getBounds() on every draw.
 */
package app.bubble

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import androidx.core.graphics.ColorUtils

class QuadGradientBubbleDrawable(isOwn: Boolean) : BubbleDrawableBase(isOwn) {
    private val primaryPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val secondaryPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Scratch rectangle reused each draw; it is copied from getBounds() only after the empty
     * check.
     */
    private val bounds = RectF()

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        val bounds2 = getBounds()
        // Zero-size bounds skip drawing entirely.
        if (bounds2.isEmpty) {
            return
        }

        bounds.set(bounds2)
        if (isOwn) {
            val paint = primaryPaint
            val alpha = 0xFF
            // The shader is recreated on each draw from the current bounds; its stops stay opaque
            // and the paint's alpha applies.
            paint.shader = GradientUtils.createGradient(bounds, intArrayOf(
                ColorUtils.setAlphaComponent(Color.parseColor("#FFA81867"), alpha),
                ColorUtils.setAlphaComponent(Color.parseColor("#FF50085B"), alpha),
                ColorUtils.setAlphaComponent(Color.parseColor("#FF50085B"), alpha),
                ColorUtils.setAlphaComponent(Color.parseColor("#FF23084D"), alpha)
            ))
            // The sizes are in pixels: at density 3, 3dp gives 9.5 and 19.5dp gives 59.0.
            GradientUtils.drawBubble(canvas, bounds,
                Resources.getSystem().displayMetrics.density * 3f + 0.5f,
                Resources.getSystem().displayMetrics.density * 19.5f + 0.5f,
                Resources.getSystem().displayMetrics.density * 19.5f + 0.5f,
                Resources.getSystem().displayMetrics.density * 19.5f + 0.5f,
                paint
            )
        } else {
            val paint = secondaryPaint
            // The alpha comes from secondaryPaint, which setAlpha keeps equal to primaryPaint.
            val alpha = 0xFF
            paint.shader = GradientUtils.createGradient(bounds, intArrayOf(
                ColorUtils.setAlphaComponent(Color.parseColor("#FFB488F6"), alpha),
                ColorUtils.setAlphaComponent(Color.parseColor("#FFBE78FF"), alpha),
                ColorUtils.setAlphaComponent(Color.parseColor("#FFE67CF7"), alpha),
                ColorUtils.setAlphaComponent(Color.parseColor("#FFFDCACF"), alpha)
            ))
            // The 3dp and 19.5dp values swap places against the own branch, which mirrors the
            // shape.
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
     * Both paints get the same alpha, so switching isOwn does not change transparency.
     */
    override fun setAlpha(alpha: Int) {
        primaryPaint.alpha = alpha
        secondaryPaint.alpha = alpha
        invalidateSelf()
    }
}
