/*
 * Receives a Boolean result and, only when it is true, launches CreateRoleOneFragment's content
 * picker filtered to any image type.
 */
package app.createrole

import androidx.activity.result.ActivityResultCallback

class GalleryResultCallback2(private val fragment: CreateRoleOneFragment) : ActivityResultCallback<Boolean> {

    override fun onActivityResult(result: Boolean) {
        if (result) {
            fragment.imagePickerLauncher.launch("image/*")
        }
    }
}
