/*
 * Plain stand-in for uCrop's OverlayView (com.github.yalantis:ucrop), which is not served here. It
 * dims the view around a centred crop area of the parent's crop view and draws a frame and grid
 * when they are switched on; a circular dimmed layer leaves a round hole instead.
 */
package com.yalantis.ucrop.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.os.Build
import android.util.AttributeSet
import android.view.View

class OverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private var showCropGrid = true
    private var showCropFrame = true
    private var circleDimmedLayer = false
    private val cropViewRect = RectF()
    private val dimPaint = Paint().apply { color = Color.parseColor("#8C000000") }
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 2f
    }
    private val path = Path()

    fun setShowCropGrid(show: Boolean) {
        showCropGrid = show
        invalidate()
    }

    fun setShowCropFrame(show: Boolean) {
        showCropFrame = show
        invalidate()
    }

    fun setCircleDimmedLayer(circle: Boolean) {
        circleDimmedLayer = circle
        invalidate()
    }

    /** Follows the crop rectangle of the crop view it covers. */
    fun setCropViewRect(rect: RectF) {
        cropViewRect.set(rect)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (cropViewRect.isEmpty) return
        path.reset()
        if (circleDimmedLayer) {
            path.addCircle(cropViewRect.centerX(), cropViewRect.centerY(),
                minOf(cropViewRect.width(), cropViewRect.height()) / 2f, Path.Direction.CW)
        } else {
            path.addRect(cropViewRect, Path.Direction.CW)
        }
        canvas.save()
        if (Build.VERSION.SDK_INT >= 26) canvas.clipOutPath(path) else @Suppress("DEPRECATION") canvas.clipPath(path, Region.Op.DIFFERENCE)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), dimPaint)
        canvas.restore()
        if (showCropFrame) canvas.drawRect(cropViewRect, linePaint)
        if (showCropGrid) {
            for (i in 1..2) {
                val gx = cropViewRect.left + cropViewRect.width() * i / 3f
                val gy = cropViewRect.top + cropViewRect.height() * i / 3f
                canvas.drawLine(gx, cropViewRect.top, gx, cropViewRect.bottom, linePaint)
                canvas.drawLine(cropViewRect.left, gy, cropViewRect.right, gy, linePaint)
            }
        }
    }
}
