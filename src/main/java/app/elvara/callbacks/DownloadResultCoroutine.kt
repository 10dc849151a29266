/*
 * Switches to the main dispatcher and shows a toast saying whether a download succeeded or failed,
 * using the activity only to resolve the string.
 */
package app.elvara.callbacks

import com.prirazo.john.ui.elvara.RobotPreviewActivity
import app.image.ToastUtil
import com.soleman.boylove.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DownloadResultCoroutine(
    success: Boolean,
    activity: RobotPreviewActivity
) = withContext(Dispatchers.Main) {
    val statusTextResId =
        if (success) R.string.download_success else R.string.download_failed
    val message = activity.getString(statusTextResId)
    ToastUtil.showText(message)
}
