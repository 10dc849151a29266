/*
 * Forwards an exception reported by the crop view to the holder's ImageEditActivity, and drops it
 * when none is attached.
 */
package app.base.ui

import com.yalantis.ucrop.view.TransformImageView

class CropLoadListener(
    private val owner: CropViewHolder
) : TransformImageView.a_2 {
    override fun a(e: Exception) {
        owner.activity?.onCropError(e)
    }
}
