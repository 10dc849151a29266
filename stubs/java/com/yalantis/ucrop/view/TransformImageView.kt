/*
 * Plain stand-in for uCrop's TransformImageView (com.github.yalantis:ucrop), which is not served
 * here. An image view drawn through its image matrix that keeps the loaded image with its input
 * and output locations and EXIF info. `a` holds the image's four corners as mapped on screen
 * (x, y pairs), and a_2 is the load-failure listener, under the names the app calls.
 */
package com.yalantis.ucrop.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.yalantis.ucrop.model.ExifInfo
import kotlin.math.atan2
import kotlin.math.sqrt

open class TransformImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    /** Told when loading the image fails. */
    interface a_2 {
        fun a(e: Exception)
    }

    @JvmField
    val a = FloatArray(8)
    protected val currentImageMatrix = Matrix()
    private var listener: a_2? = null

    var viewBitmap: Bitmap? = null
        private set
    var imageInputUri: Uri? = null
        private set
    var imageOutputUri: Uri? = null
        private set
    var imageInputPath: String? = null
        private set
    var imageOutputPath: String? = null
        private set
    var exifInfo: ExifInfo? = null
        private set

    init {
        scaleType = ScaleType.MATRIX
    }

    fun setTransformImageListener(listener: a_2) {
        this.listener = listener
    }

    /** The largest bitmap side to decode: the screen diagonal, as uCrop computes it. */
    val maxBitmapSize: Int
        get() {
            val metrics = resources.displayMetrics
            val w = metrics.widthPixels.toDouble()
            val h = metrics.heightPixels.toDouble()
            return sqrt(w * w + h * h).toInt()
        }

    val currentScale: Float
        get() {
            val values = FloatArray(9)
            currentImageMatrix.getValues(values)
            val scaleX = values[Matrix.MSCALE_X]
            val skewY = values[Matrix.MSKEW_Y]
            return sqrt(scaleX * scaleX + skewY * skewY)
        }

    val currentAngle: Float
        get() {
            val values = FloatArray(9)
            currentImageMatrix.getValues(values)
            return -(Math.toDegrees(atan2(values[Matrix.MSKEW_X].toDouble(), values[Matrix.MSCALE_X].toDouble()))).toFloat()
        }

    internal fun setLoadedImage(bitmap: Bitmap, exif: ExifInfo, inputUri: Uri, outputUri: Uri?) {
        imageInputUri = inputUri
        imageOutputUri = outputUri
        imageInputPath = inputUri.path
        imageOutputPath = outputUri?.path
        exifInfo = exif
        viewBitmap = bitmap
        setImageBitmap(bitmap)
        onImageLaidOut()
    }

    internal fun reportLoadFailure(e: Exception) {
        listener?.a(e)
    }

    /** Applies the matrix and maps the bitmap's corners through it into `a`. */
    protected fun applyImageMatrix(matrix: Matrix) {
        currentImageMatrix.set(matrix)
        imageMatrix = currentImageMatrix
        val bitmap = viewBitmap ?: return
        val w = bitmap.width.toFloat()
        val h = bitmap.height.toFloat()
        val corners = floatArrayOf(0f, 0f, w, 0f, w, h, 0f, h)
        currentImageMatrix.mapPoints(a, corners)
    }

    /** Places a newly loaded image; subclasses fit it to their crop bounds. */
    protected open fun onImageLaidOut() {
        applyImageMatrix(Matrix())
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed && viewBitmap != null) onImageLaidOut()
    }
}
