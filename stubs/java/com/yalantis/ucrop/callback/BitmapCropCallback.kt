/*
 * Plain stand-in for uCrop's BitmapCropCallback (com.github.yalantis:ucrop), which is not served
 * here: what a crop-and-save task reports back.
 */
package com.yalantis.ucrop.callback

import android.net.Uri

interface BitmapCropCallback {
    fun onBitmapCropped(resultUri: Uri, offsetX: Int, offsetY: Int, imageWidth: Int, imageHeight: Int)

    fun onCropFailure(t: Throwable)
}
