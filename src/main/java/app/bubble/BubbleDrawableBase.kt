/*
 * Base drawable for chat bubbles; it always reports translucent opacity and holds the isOwn flag
 * that subclasses read.
 */
package app.bubble

import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * 气泡绘制基类
 */
abstract class BubbleDrawableBase(protected val isOwn: Boolean) : Drawable() {

    final override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    final override fun setColorFilter(colorFilter: ColorFilter?) {
        invalidateSelf()
    }
}
