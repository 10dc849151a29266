/*
 * Downloads the image at the gallery's current position and toasts on success; returns early
 * without an activity.
 */
package app.moment

import app.chat.MomentCardGalleryFragment
import app.image.ToastUtil
import app.image.downloadIfMissing
import com.soleman.boylove.R

suspend fun MomentCardGalleryFragment.saveCurrentPictureCoroutine() {
    val current = binding.c.currentItem
    val url = images.value[current].wholeUrl
    val activity = activity ?: return
    // Null and false both skip the toast.
    if (downloadIfMissing(activity, url) == true) {
        ToastUtil.showText(getString(R.string.download_success))
    }
}
