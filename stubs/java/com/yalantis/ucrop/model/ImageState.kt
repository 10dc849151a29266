/*
 * Plain stand-in for uCrop's ImageState (com.github.yalantis:ucrop), which is not served here: the
 * crop view's geometry at the moment of saving, in the form the app fills it (crop rectangle and
 * image bounds on screen, image scale and rotation angle).
 */
package com.yalantis.ucrop.model

import android.graphics.RectF

class ImageState {
    var cropRect = RectF()
    var imageRect = RectF()
    var scale = 1f
    var angle = 0f
}
