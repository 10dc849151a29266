/*
 * Plain stand-in for uCrop's ExifInfo (com.github.yalantis:ucrop), which is not served here: the
 * orientation of a loaded image as read from its EXIF data.
 */
package com.yalantis.ucrop.model

data class ExifInfo(var exifOrientation: Int, var exifDegrees: Int, var exifTranslation: Int)
