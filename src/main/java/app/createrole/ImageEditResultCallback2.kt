/*
 * Forwards an image URI picked in CreateRoleOneFragment to startCropWithDefaults with state = 12, and
 * the crop result comes back through cropResultLauncher. A null URI from a cancelled pick is
 * ignored.
 */
package app.createrole

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.prirazo.john.base.base.ImageEditActivity

class ImageEditResultCallback2(private val fragment: CreateRoleOneFragment) : ActivityResultCallback<Uri?> {

    override fun onActivityResult(uri: Uri?) {
        uri?.let {
            ImageEditActivity.CropLauncher.startCropWithDefaults(
                activity = fragment.requireActivity(),
                launcher = fragment.cropResultLauncher,
                srcUri = uri,
                state = 12,
            )
        }
    }
}
