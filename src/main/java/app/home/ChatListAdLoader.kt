/*
 * Runs the rewarded-ad flow for the chat list. It signals loading, waits a bounded time for any
 * in-flight chat ad fetch, and then shows the ad with a callback for the outcome. On a grant, the
 * callback starts a coroutine that claims gems, with separate error and completion handlers. On a
 * refusal, it clears the loading signal and shows a failure message.
 */
package app.home

import androidx.lifecycle.lifecycleScope
import ads.AdFetcher
import ads.AdPlacement
import ads.RewardedAdShower
import app.coroutine.launchSafety
import app.image.ToastUtil
import com.soleman.boylove.R
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Ad-in-chat loader. It waits up to 15s for the pending chat ad load, then shows the rewarded ad
 * and, on a granted reward, claims it via GemsRewardReceiver. Field: the host fragment.
 */
internal class ChatListAdLoader(private val fragment: ChatListFragment) {

    /** Show an ad for a gem reward (ad-in-chat). */
    suspend fun tryShowAd() {
        ToastUtil.emit(true)
        // If the fetch has not finished within 15,000 ms, withTimeoutOrNull gives up waiting and
        // the show call still goes ahead.
        withTimeoutOrNull(15_000L) {
            // A null pending fetch means there is nothing to wait for, so this returns at once.
            AdFetcher.pendingFetch(AdPlacement.CHAT)?.join()
        }

        RewardedAdShower.show(
            fragment.requireActivity(),
            AdPlacement.CHAT,
            RewardClaimCallback(fragment)
        )
    }

    /** Claims the reward on grant and reports the received gems, clearing the loading toast. */
    private class RewardClaimCallback(private val fragment: ChatListFragment) : (Boolean) -> Unit {
        override fun invoke(granted: Boolean) {
            if (granted) {
                // The claim runs inside the fragment's lifecycleScope, so it stops if that
                // lifecycle is destroyed.
                val job = fragment.lifecycleScope.launchSafety { GemsRewardReceiver(fragment)() }
                job.addCancelHandler(ClaimErrorHandler(fragment))
                job.addCompleteHandler(ToastResetAction)
            } else {
                // emitNone matches the emitTrue made before waiting, so the loading state is reset
                // before the failure text appears.
                ToastUtil.emitNone()
                ToastUtil.showText(fragment.getString(R.string.reward_claim_failed))
            }
        }
    }
}
