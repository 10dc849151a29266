/*
 * Opens the invite screen with the user's invite code and share text. It first loads the share
 * config when it is not cached, and shows an error toast instead if either value is null or blank.
 */
package app.mine

import android.content.Intent
import androidx.core.os.bundleOf
import app.helper.TaskCenterHelper
import app.image.ToastUtil
import com.prirazo.john.ui.mine.InviteActivity
import com.prirazo.john.ui.mine.TaskRewardActivity
import com.soleman.boylove.R
import kotlinx.coroutines.withTimeoutOrNull

class TryInviteRunner(private val activity: TaskRewardActivity) {
    suspend operator fun invoke() {
        // Wait up to 10 s for the share config when it is not loaded yet
        val share = TaskCenterHelper.shareCode ?: withTimeoutOrNull(10000L) {
            TaskCenterHelper.fetchShareConfig().join()
            // Read again after join, because fetchShareConfig fills the cached value rather than
            // returning it; a timeout leaves share null.
            TaskCenterHelper.shareCode
        }
        val code = share?.inviteCode
        val content = share?.shareContent
        if (code.isNullOrBlank() || content.isNullOrBlank()) {
            ToastUtil.showToast(R.string.fetch_config_failed)
            return
        }
        val intent = Intent(activity, InviteActivity::class.java)
        intent.putExtras(bundleOf("code" to code, "content" to content))
        activity.startActivity(intent)
    }
}
