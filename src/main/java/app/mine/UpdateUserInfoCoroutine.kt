/*
 * Uploads the chosen avatar alongside a fixed delay, then syncs gender, nickname and the avatar
 * URL through UserUtil and closes the activity.
 */
package app.mine

import app.image.UserUtil
import app.util.upload
import com.prirazo.john.ui.mine.UpdateInfoActivity
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

class UpdateUserInfoCoroutine(private val activity: UpdateInfoActivity) {

    suspend fun run() {
        coroutineScope {
            val deferredAvatar = async {
                // Stays empty when no URI is chosen or the upload returns null or empty, so the
                // sync then receives an empty avatar.
                var avatar = ""
                activity.avatarUri?.let { uri ->
                    val url = uri.upload("image")
                    if (!url.isNullOrEmpty()) {
                        avatar = url
                    }
                }
                avatar
            }
            // Keep the screen open for at least 1.5 seconds while the avatar uploads
            val deferredDelay = async { delay(1500) }
            // Waiting on the delay and then the upload makes the pause max(1.5 s, upload time); a
            // 3 s upload gives a 3 s pause.
            deferredDelay.join()
            val result = deferredAvatar.await()
            val avatar = result

            UserUtil.syncUserInfo {
                gender = activity.gender
                nickname = activity.binding.editName.text.toString()
                this.avatar = avatar
            }
        }
        activity.finish()
    }
}
