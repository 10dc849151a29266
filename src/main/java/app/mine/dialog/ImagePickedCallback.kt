/*
 * Picker callback that, when an image was chosen, starts the crop editor through the dialog's crop
 * launcher; a null uri means nothing was picked and is ignored.
 */
package app.mine.dialog

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.prirazo.john.base.base.ImageEditActivity

internal class ImagePickedCallback(
    private val dialog: EditInfoDialog
) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(uri: Uri?) {
        if (uri != null) {
            ImageEditActivity.CropLauncher.startCropWithDefaults(
                dialog.requireActivity(),
                dialog.cropLauncher,
                uri,
                12
            )
        }
    }
}
