/*
 * Launches the activity's image picker for any image type only when the result is true; false does
 * nothing.
 */
package app.elvara.callbacks

import androidx.activity.result.ActivityResultCallback
import com.prirazo.john.ui.elvara.DuetShotActivity

class ImagePickResultCallback(private val activity: DuetShotActivity) : ActivityResultCallback<Boolean> {

    override fun onActivityResult(result: Boolean) {
        if (result) {
            activity.contentLauncher.launch("image/*")
        }
    }
}
