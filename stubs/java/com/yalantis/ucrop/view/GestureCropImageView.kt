/*
 * Plain stand-in for uCrop's GestureCropImageView (com.github.yalantis:ucrop), which is not served
 * here. It takes no gestures: the crop rectangle `r` is the largest rectangle of the target aspect
 * ratio centred in the view, and the image is scaled to cover it and centred on it. `A` and `B`
 * are the largest result width and height, and `w` and `x` the settle and zoom runnables, under
 * the names the app calls; with nothing animating, `w` fits the image to the crop bounds and `x`
 * has nothing left to do.
 */
package com.yalantis.ucrop.view

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import kotlin.math.max

class GestureCropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : TransformImageView(context, attrs, defStyle) {

    @JvmField
    val r = RectF()
    @JvmField
    var A = 0
    @JvmField
    var B = 0
    @JvmField
    val w = Runnable { setImageToWrapCropBounds(false) }
    @JvmField
    val x = Runnable { }

    private var targetAspectRatio = 0f

    /** 0 takes the loaded image's own ratio. */
    fun setTargetAspectRatio(ratio: Float) {
        targetAspectRatio = ratio
        setImageToWrapCropBounds(false)
    }

    fun setMaxResultImageSizeX(size: Int) {
        A = size
    }

    fun setMaxResultImageSizeY(size: Int) {
        B = size
    }

    /** Recomputes the crop rectangle and scales the image to cover it, centred on it. */
    fun setImageToWrapCropBounds(animate: Boolean) {
        val viewW = (width - paddingLeft - paddingRight).toFloat()
        val viewH = (height - paddingTop - paddingBottom).toFloat()
        if (viewW <= 0f || viewH <= 0f) return
        val bitmap = viewBitmap
        val ratio = when {
            targetAspectRatio > 0f -> targetAspectRatio
            bitmap != null && bitmap.height > 0 -> bitmap.width.toFloat() / bitmap.height
            else -> viewW / viewH
        }
        val cropW: Float
        val cropH: Float
        if (viewW / viewH > ratio) {
            cropH = viewH
            cropW = viewH * ratio
        } else {
            cropW = viewW
            cropH = viewW / ratio
        }
        val left = paddingLeft + (viewW - cropW) / 2f
        val top = paddingTop + (viewH - cropH) / 2f
        r.set(left, top, left + cropW, top + cropH)
        if (bitmap == null || bitmap.width == 0 || bitmap.height == 0) return
        val scale = max(cropW / bitmap.width, cropH / bitmap.height)
        val matrix = Matrix()
        matrix.setScale(scale, scale)
        matrix.postTranslate(r.centerX() - bitmap.width * scale / 2f, r.centerY() - bitmap.height * scale / 2f)
        applyImageMatrix(matrix)
    }

    override fun onImageLaidOut() {
        setImageToWrapCropBounds(false)
    }
}
