/*
 * Click handler dispatching on type: 1 shows the delete dialog on the preview activity, 0 shows
 * the reset dialog on the CI activity, and anything else saves the cropped image from the edit
 * activity's crop session. The save path captures the crop view's current geometry into a snapshot
 * and its size limits and input/output locations into options. It then passes both, together with
 * the view bitmap, to a BitmapCropTask on the AsyncTask thread pool, and the result comes back
 * through a CropResultCallback bound to the activity and session.
 */
package app.ci

import android.graphics.Bitmap
import android.os.AsyncTask
import android.view.View
import app.base.ui.CropResultCallback
import app.base.ui.ViewBindingActivity
import com.yalantis.ucrop.util.RectUtils
import com.yalantis.ucrop.model.CropParameters
import com.yalantis.ucrop.model.ImageState
import com.yalantis.ucrop.task.BitmapCropTask
import app.dialog.DialogHelper
import com.prirazo.john.base.base.ImageEditActivity
import com.prirazo.john.ui.ci.CiActivity
import com.prirazo.john.ui.cr.CRPreviewActivity

class ImageSaveAction(
    private val target: ViewBindingActivity<*>,
    private val type: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (type) {
            1 -> {
                val activity = target as CRPreviewActivity
                DialogHelper.show(activity, CiDialogActionLambda(activity, 1))
            }
            0 -> {
                val activity = target as CiActivity
                DialogHelper.show(activity, CiActionClickLambda(activity, 0))
            }
            else -> saveCroppedImage(target as ImageEditActivity)
        }
    }

    private fun saveCroppedImage(activity: ImageEditActivity) {
        val session = activity.cropViews
        val cropView = session.cropView
        val format = Bitmap.CompressFormat.PNG
        val callback = CropResultCallback(activity, session)
        // Stop running animations and settle the image inside the crop bounds
        cropView.removeCallbacks(cropView.w)
        cropView.removeCallbacks(cropView.x)
        // The snapshot is taken only after the image is fitted to the crop bounds, so the captured
        // rectangles, scale and angle match what gets saved.
        cropView.setImageToWrapCropBounds(false)
        val cropRect = cropView.r
        val imageRect = RectUtils.trapToRect(cropView.a)
        val currentScale = cropView.currentScale
        val currentAngle = cropView.currentAngle
        val snapshot = ImageState()
        snapshot.cropRect = cropRect
        snapshot.imageRect = imageRect
        snapshot.scale = currentScale
        snapshot.angle = currentAngle
        val maxWidth = cropView.A
        val maxHeight = cropView.B
        val imageInputPath = cropView.imageInputPath
        val imageOutputPath = cropView.imageOutputPath
        val exifInfo = cropView.exifInfo
        val options = CropParameters()
        options.maxWidth = maxWidth
        options.maxHeight = maxHeight
        options.imageInputPath = imageInputPath
        options.imageOutputPath = imageOutputPath
        options.imageInputUri = cropView.imageInputUri
        options.imageOutputUri = cropView.imageOutputUri
        options.compressFormat = format
        options.exifInfo = exifInfo
        val context = cropView.context
        val viewBitmap = cropView.viewBitmap
        // The save runs on a pool thread, so this method returns at once and the outcome arrives
        // only through the callback.
        BitmapCropTask(context, viewBitmap, snapshot, options, callback)
            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }
}
