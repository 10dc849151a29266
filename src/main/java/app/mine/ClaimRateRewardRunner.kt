/*
 * Once the task reward activity is resumed, claims the review reward: requests points for the
 * evaluation ad type, records that the user rated, syncs the user, toasts the points and refreshes
 * the task list.
 */
package app.mine

import androidx.lifecycle.whenResumed
import app.api.UserApiClient
import app.helper.AppPrefs
import app.image.ToastUtil
import app.image.UserUtil
import com.prirazo.john.ui.mine.TaskRewardActivity
import com.soleman.boylove.R

class ClaimRateRewardRunner(
    private val activity: TaskRewardActivity,
    private val param: Int,
) {
    suspend operator fun invoke() {
        activity.lifecycle.whenResumed {
            // Failures are swallowed; the reward is simply not shown
            runCatching {
                val result = UserApiClient.api.getPoint(
                    mapOf("ad_type" to "evaluation", "param" to param.toString())
                )
                // Set only after getPoint returns, so a failed request leaves the rate flag unset.
                AppPrefs.getKvStore().put(true, "hasRateUs")
                UserUtil.syncUserAsync()
                val points = result.getOrDefault("point", 0) as Number
                ToastUtil.showText(activity.getString(R.string.review_reward_received, points.toInt()))
                activity.refreshTask(false)
            }
        }
    }
}
