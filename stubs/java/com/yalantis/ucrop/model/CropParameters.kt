/*
 * Plain stand-in for uCrop's CropParameters (com.github.yalantis:ucrop), which is not served here:
 * the size limits, the image format, the input's EXIF info and the input and output locations of
 * one save, in the form the app fills them. A limit of 0 or less means no limit.
 */
package com.yalantis.ucrop.model

import android.graphics.Bitmap
import android.net.Uri

class CropParameters {
    var maxWidth = 0
    var maxHeight = 0
    var compressFormat = Bitmap.CompressFormat.PNG
    var exifInfo: ExifInfo? = null
    var imageInputPath: String? = null
    var imageOutputPath: String? = null
    var imageInputUri: Uri? = null
    var imageOutputUri: Uri? = null
}
