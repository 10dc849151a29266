/*
 * Claims the rating reward once MineFragment is resumed. run suspends in whenResumed; the inner
 * job then calls getPoint with the rating, sets the hasRateUs flag, starts a user sync and shows
 * one toast.
 */
package app.home

import androidx.lifecycle.whenResumed
import app.api.UserApiClient
import app.image.ToastUtil
import app.image.UserUtil
import app.helper.AppPrefs
import com.soleman.boylove.R

class ClaimRateRewardJob(private val rate: Int, private val fragment: MineFragment) {

    suspend fun run() {
        fragment.lifecycle.whenResumed {
            ClaimRateRewardResultJob(rate, fragment).run()
        }
    }

    private class ClaimRateRewardResultJob(private val rate: Int, private val fragment: MineFragment) {

        suspend fun run() {
            // Failures of the claim request are ignored
            runCatching {
                val result = UserApiClient.api.getPoint(mapOf("ad_type" to "evaluation", "param" to rate.toString()))

                // The flag is set only after getPoint returns, so a failed request leaves it unset
                // and a later rating can claim again.
                AppPrefs.getKvStore().put(true, "hasRateUs")
                UserUtil.syncUserAsync()

                val point = (result.getOrDefault("point", 0) as Number).toInt()
                ToastUtil.showText(fragment.getString(R.string.review_reward_received, point))
            }
        }
    }
}
