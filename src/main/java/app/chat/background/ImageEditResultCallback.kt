/*
 * Takes the Uri picked from the gallery and opens the crop screen on it through the fragment's
 * cropLauncher; a null Uri, as when the picker is dismissed, starts nothing.
 */
package app.chat.background

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.prirazo.john.base.base.ImageEditActivity

class ImageEditResultCallback(
    private val fragment: CustomBackgroundFragment
) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(uri: Uri?) {
        uri?.let {
            ImageEditActivity.CropLauncher.startCropWithDefaults(
                activity = fragment.requireActivity(),
                launcher = fragment.cropLauncher,
                srcUri = it,
                state = 16
            )
        }
    }
}
