/*
 * Permission-result callback that opens the edit dialog's image picker, limited to image types,
 * only once access is granted.
 */
package app.mine.dialog

import androidx.activity.result.ActivityResultCallback

internal class GalleryPermissionCallback(
    private val dialog: EditInfoDialog
) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(isGranted: Boolean) {
        if (isGranted == true) {
            dialog.imagePickLauncher.launch("image/*")
        }
    }
}
