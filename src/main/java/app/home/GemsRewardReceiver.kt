/*
 * Suspending claim step for a granted chat-ad reward. It makes one API call and shows a toast with
 * the earned count. It then records the current time in two places and starts a user sync.
 */
package app.home

import app.api.UserApiClient
import app.helper.AppPrefs
import app.image.ToastUtil
import app.image.UserUtil
import com.soleman.boylove.R

/**
 * Claims the gem reward for watching an ad in chat. It requests the "ad_in_chat_page" reward,
 * reports how many gems were earned, records the ad time and syncs the user. Field: the host
 * fragment.
 */
internal class GemsRewardReceiver(private val fragment: ChatListFragment) {

    /** Gems reward for watching an ad in chat. */
    suspend operator fun invoke() {
        // If this call throws, invoke ends here, and neither the toast nor the timestamp steps
        // run.
        val result = UserApiClient.api.getPoint(mapOf("ad_type" to "ad_in_chat_page"))
        // A missing "point" entry shows 0 in the message instead of failing.
        ToastUtil.showText(
            fragment.getString(
                R.string.xx_gems_received,
                result.getOrDefault("point", 0)
            )
        )
        val currentTimeMillis = System.currentTimeMillis()
        // The same millis value goes to AppPrefs.showChatTime and to storage under "showChatTime",
        // so both hold an identical timestamp.
        AppPrefs.showChatTime = currentTimeMillis
        AppPrefs.getKvStore().put(currentTimeMillis, "showChatTime")
        // The sync starts only after the reward message and the time have been recorded.
        UserUtil.syncUserAsync()
    }
}
