/*
 * Receives the result of saving a crop in the image editor and hands it to the editor: a saved
 * crop goes to onCropComplete with the crop's aspect ratio (ratioX / ratioY of the launch
 * parameters, 0 when ratioY is 0), its offsets and its size; a failure goes to onCropError.
 */
package app.base.ui

import android.net.Uri
import com.prirazo.john.base.base.ImageEditActivity
import com.yalantis.ucrop.callback.BitmapCropCallback

class CropResultCallback(
    private val activity: ImageEditActivity,
    private val session: CropViewHolder
) : BitmapCropCallback {

    override fun onBitmapCropped(resultUri: Uri, offsetX: Int, offsetY: Int, imageWidth: Int, imageHeight: Int) {
        val param = session.cropParam
        val ratio = if (param == null || param.ratioY == 0) 0f else param.ratioX.toFloat() / param.ratioY.toFloat()
        activity.onCropComplete(resultUri, ratio, offsetX, offsetY, imageWidth, imageHeight)
    }

    override fun onCropFailure(t: Throwable) {
        activity.onCropError(t)
    }
}
