/*
 * Opens the gallery picker, filtered to images, only when the requested permission was granted; a
 * denial does nothing.
 */
package app.chat.background

import androidx.activity.result.ActivityResultCallback

class GalleryPermissionCallback(
    private val fragment: CustomBackgroundFragment
) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(granted: Boolean) {
        if (granted) {
            fragment.galleryLauncher.launch("image/*")
        }
    }
}
