/*
 * Plain stand-in for the load callback that uCrop's TransformImageView hands to its bitmap loading
 * task (com.github.yalantis:ucrop, not served here), under the name the app calls: a loaded
 * bitmap goes into the view with its Uris and EXIF info, and a failure goes to the view's
 * listener.
 */
package com.yalantis.ucrop.view

import android.graphics.Bitmap
import android.net.Uri
import com.yalantis.ucrop.callback.BitmapLoadCallback
import com.yalantis.ucrop.model.ExifInfo

class a_2(private val view: TransformImageView) : BitmapLoadCallback {
    override fun onBitmapLoaded(bitmap: Bitmap, exifInfo: ExifInfo, imageInputUri: Uri, imageOutputUri: Uri?) {
        view.setLoadedImage(bitmap, exifInfo, imageInputUri, imageOutputUri)
    }

    override fun onFailure(bitmapWorkerException: Exception) {
        view.reportLoadFailure(bitmapWorkerException)
    }
}
