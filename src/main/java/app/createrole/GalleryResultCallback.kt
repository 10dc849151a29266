/*
 * Receives a Boolean result and, only when it is true, launches the fragment's content picker
 * filtered to any image type.
 */
package app.createrole

import androidx.activity.result.ActivityResultCallback

class GalleryResultCallback(private val fragment: CrFragment5) : ActivityResultCallback<Boolean> {

    override fun onActivityResult(result: Boolean) {
        if (result) {
            fragment.pickImageLauncher.launch("image/*")
        }
    }
}
