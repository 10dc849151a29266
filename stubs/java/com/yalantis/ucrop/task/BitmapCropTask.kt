/*
 * Plain stand-in for uCrop's BitmapCropTask (com.github.yalantis:ucrop), which is not served here.
 * On a pool thread it cuts the part of the shown bitmap that lies under the crop rectangle (the
 * image turned by its angle first), scales it down to the size limits, and writes it in the
 * requested format to the output Uri (or the output path). The cut keeps the pixels as they are
 * stored, so a JPEG written to a file takes the input's EXIF orientation along. The callback gets
 * the output Uri with the offset and size of the cut, or the failure.
 */
package com.yalantis.ucrop.task

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.AsyncTask
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.yalantis.ucrop.model.CropParameters
import com.yalantis.ucrop.model.ImageState
import java.io.File
import java.io.FileOutputStream
import kotlin.math.min
import kotlin.math.roundToInt

@Suppress("DEPRECATION")
class BitmapCropTask(
    context: Context,
    private var viewBitmap: Bitmap?,
    private val imageState: ImageState,
    private val cropParameters: CropParameters,
    private val callback: BitmapCropCallback?
) : AsyncTask<Void, Void, Throwable?>() {

    private val resolver = context.applicationContext.contentResolver
    private var offsetX = 0
    private var offsetY = 0
    private var croppedWidth = 0
    private var croppedHeight = 0

    override fun doInBackground(vararg params: Void?): Throwable? = try {
        var bitmap = viewBitmap ?: throw NullPointerException("ViewBitmap is null")
        if (bitmap.isRecycled) throw NullPointerException("ViewBitmap is recycled")
        if (imageState.imageRect.isEmpty) throw NullPointerException("CurrentImageRect is empty")
        if (imageState.angle != 0f) {
            val rotate = Matrix().apply { setRotate(imageState.angle, bitmap.width / 2f, bitmap.height / 2f) }
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, rotate, true)
        }
        val scale = if (imageState.scale > 0f) imageState.scale else 1f
        val crop = imageState.cropRect
        val image = imageState.imageRect
        offsetX = ((crop.left - image.left) / scale).roundToInt().coerceIn(0, bitmap.width - 1)
        offsetY = ((crop.top - image.top) / scale).roundToInt().coerceIn(0, bitmap.height - 1)
        croppedWidth = (crop.width() / scale).roundToInt().coerceIn(1, bitmap.width - offsetX)
        croppedHeight = (crop.height() / scale).roundToInt().coerceIn(1, bitmap.height - offsetY)
        var result = Bitmap.createBitmap(bitmap, offsetX, offsetY, croppedWidth, croppedHeight)
        val limitX = cropParameters.maxWidth
        val limitY = cropParameters.maxHeight
        if ((limitX > 0 && croppedWidth > limitX) || (limitY > 0 && croppedHeight > limitY)) {
            val factor = min(
                if (limitX > 0) limitX.toFloat() / croppedWidth else 1f,
                if (limitY > 0) limitY.toFloat() / croppedHeight else 1f
            )
            croppedWidth = (croppedWidth * factor).roundToInt().coerceAtLeast(1)
            croppedHeight = (croppedHeight * factor).roundToInt().coerceAtLeast(1)
            result = Bitmap.createScaledBitmap(result, croppedWidth, croppedHeight, true)
        }
        // a file Uri is written as a file, like a path
        val out = cropParameters.imageOutputUri?.let { if (it.scheme == "file") FileOutputStream(File(it.path!!)) else resolver.openOutputStream(it) }
            ?: cropParameters.imageOutputPath?.let { FileOutputStream(File(it)) }
            ?: throw IllegalArgumentException("No output location")
        out.use { result.compress(cropParameters.compressFormat, 100, it) }
        val exif = cropParameters.exifInfo
        val outputUri = cropParameters.imageOutputUri
        if (cropParameters.compressFormat == Bitmap.CompressFormat.JPEG && exif != null &&
            exif.exifOrientation != ExifInterface.ORIENTATION_UNDEFINED && (outputUri == null || outputUri.scheme == "file")
        ) {
            // as with uCrop, metadata that cannot be written does not fail the saved image
            runCatching {
                ExifInterface(outputUri?.path ?: cropParameters.imageOutputPath!!).apply {
                    setAttribute(ExifInterface.TAG_ORIENTATION, exif.exifOrientation.toString())
                    saveAttributes()
                }
            }
        }
        viewBitmap = null
        null
    } catch (t: Throwable) {
        t
    }

    override fun onPostExecute(t: Throwable?) {
        val cb = callback ?: return
        if (t != null) {
            cb.onCropFailure(t)
            return
        }
        val uri = cropParameters.imageOutputUri ?: Uri.fromFile(File(cropParameters.imageOutputPath!!))
        cb.onBitmapCropped(uri, offsetX, offsetY, croppedWidth, croppedHeight)
    }
}
