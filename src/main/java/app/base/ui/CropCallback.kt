/*
 * Reports how a crop ended: a result URI with its ratio, size and offset values, or a throwable.
 */
package app.base.ui

import android.net.Uri

interface CropCallback {
    fun onCropComplete(
        resultUri: Uri,
        originAspectRatio: Float,
        offsetX: Int,
        offsetY: Int,
        imageWidth: Int,
        imageHeight: Int
    )

    fun onCropError(error: Throwable)
}
