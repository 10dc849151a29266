/*
 * Plain stand-in for uCrop's BitmapLoadCallback (com.github.yalantis:ucrop), which is not served
 * here: what a bitmap loading task reports back, the decoded bitmap with its EXIF info and the
 * input and output Uris, or the failure.
 */
package com.yalantis.ucrop.callback

import android.graphics.Bitmap
import android.net.Uri
import com.yalantis.ucrop.model.ExifInfo

interface BitmapLoadCallback {
    fun onBitmapLoaded(bitmap: Bitmap, exifInfo: ExifInfo, imageInputUri: Uri, imageOutputUri: Uri?)

    fun onFailure(bitmapWorkerException: Exception)
}
