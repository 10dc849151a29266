/*
 * Keeps the crop and overlay views together with the crop parameters and editing activity, which
 * are assigned after construction.
 */
package app.base.ui

import com.prirazo.john.base.base.ImageEditActivity
import com.yalantis.ucrop.view.GestureCropImageView
import com.yalantis.ucrop.view.OverlayView

 class CropViewHolder(
    val cropView: GestureCropImageView,
    val overlayView: OverlayView
) {
    var cropParam: ImageCropParam? = null
    /**
     * While this is null, CropLoadListener discards load errors.
     */
    var activity: ImageEditActivity? = null
}
