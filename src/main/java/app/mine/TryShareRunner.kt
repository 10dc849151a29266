/*
 * Shares the configured share text, then claims the share reward and toasts the points earned. The
 * share config is fetched with a timeout when it is not cached, and without share text an error
 * toast is shown and no reward is requested.
 */
package app.mine

import app.api.UserApiClient
import app.helper.TaskCenterHelper
import app.image.ToastUtil
import app.image.UserUtil
import com.prirazo.john.ui.mine.TaskRewardActivity
import com.soleman.boylove.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

class TryShareRunner(private val activity: TaskRewardActivity) {
    suspend operator fun invoke() {
        // Wait up to 10 s for the share config when it is not loaded yet
        val share = TaskCenterHelper.shareCode ?: withTimeoutOrNull(10000L) {
            TaskCenterHelper.fetchShareConfig().join()
            TaskCenterHelper.shareCode
        }
        val content = share?.shareContent
        if (content.isNullOrBlank()) {
            ToastUtil.showToast(R.string.fetch_config_failed)
            return
        }
        TaskCenterHelper.shareText(content)

        val result = UserApiClient.api.getPoint(mapOf("ad_type" to "share"))
        UserUtil.syncUserAsync()

        // The reward toast appears one second after the points arrive; a missing point entry shows
        // as 0.
        delay(1000)
        val points = result.getOrDefault("point", 0) as Number
        ToastUtil.showText(activity.getString(R.string.share_reward_received, points.toInt()))
    }
}
