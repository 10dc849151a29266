/*
 * Sends the image URI picked in CrFragment5 to the crop screen with a 9:16 aspect and round cropping
 * off, and the crop result comes back through editResultLauncher. A null URI, which a cancelled
 * pick produces, does nothing.
 */
package app.createrole

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.prirazo.john.base.base.ImageEditActivity

class ImageEditResultCallback(private val fragment: CrFragment5) : ActivityResultCallback<Uri?> {

    override fun onActivityResult(uri: Uri?) {
        uri?.let {
            ImageEditActivity.CropLauncher.startCrop(
                activity = fragment.requireActivity(),
                launcher = fragment.editResultLauncher,
                srcUri = it,
                ratioX = 9,
                ratioY = 16,
                isRoundCrop = false,
            )
        }
    }
}
