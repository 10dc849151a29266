/*
 * Draws a placeholder: a dark rectangle over the whole bounds with a half-transparent icon centred
 * on it. The icon is decoded from resources, and each non-empty bounds change swaps it for a copy
 * scaled to 0.768 of the bounds width with its aspect ratio kept.
 */
package app.referrer

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import app.context.AppContext
import com.soleman.boylove.R

class PlaceholderDrawable : Drawable() {

    private val originalBitmap = BitmapFactory.decodeResource(
        AppContext.appContext.resources, R.drawable.clear_holder_icon
    )

    private var holderBitmap = originalBitmap

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#1D1D1D")
    }

    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        // An alpha of 128 out of 255 draws the icon at about half opacity.
        alpha = 128
    }

    /**
     * Centres the icon: 1000x1000 bounds and a 768x384 icon give a top-left corner of (116, 308).
     */
    override fun draw(canvas: Canvas) {
        // Draw background
        canvas.drawRect(bounds, backgroundPaint)

        // Draw bitmap
        canvas.drawBitmap(holderBitmap,
            (bounds.width() - holderBitmap.width) / 2f,
            (bounds.height() - holderBitmap.height) / 2f,
            bitmapPaint
        )
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)

        // Scale the bitmap
        if (bounds.width() <= 0 || bounds.height() <= 0) {
            return
        }

        // E.g. 1000-wide bounds and a 200x100 icon give 768 wide and 768 / 2 = 384 high.
        val scaledWidth = (bounds.width() * 0.768f).takeIf { it > 0f }
        val scaledHeight = scaledWidth?.div(
            originalBitmap.width.toFloat() / originalBitmap.height
        )

        // The negated test also rejects a NaN height, since createScaledBitmap needs positive
        // sizes.
        if (scaledWidth == null || scaledWidth <= 0f || scaledHeight == null || !(scaledHeight > 0f)) {
            return
        }

        val scaledBitmap = Bitmap.createScaledBitmap(
            originalBitmap, scaledWidth.toInt(), scaledHeight.toInt(), true
        )
        holderBitmap = scaledBitmap
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    override fun getOpacity(): Int = PixelFormat.OPAQUE
}
