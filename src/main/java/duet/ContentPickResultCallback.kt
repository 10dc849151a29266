/*
 * Forwards an image picked for a duet shot to the crop screen, whose result comes back through
 * DuetShotActivity.cropLauncher. A null URI from a cancelled pick is ignored.
 */
package duet

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.prirazo.john.base.base.ImageEditActivity
import com.prirazo.john.ui.elvara.DuetShotActivity

class ContentPickResultCallback(private val activity: DuetShotActivity) : ActivityResultCallback<Uri?> {

    override fun onActivityResult(uri: Uri?) {
        uri?.let {
            ImageEditActivity.CropLauncher.startCropWithDefaults(activity, activity.cropLauncher, uri)
        }
    }
}
