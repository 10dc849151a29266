/*
 * Shows a rewarded ad from the purchase dialog and, when the viewer earns it, claims the reward in
 * a coroutine tied to the dialog's lifecycle.
 */
package app.mine.dialog

import androidx.lifecycle.lifecycleScope
import ads.AdFetcher
import ads.AdType
import ads.RewardedAdShower
import app.coroutine.launchSafety
import app.image.ToastUtil
import com.soleman.boylove.R
import kotlinx.coroutines.withTimeoutOrNull

suspend fun tryShowAd(dialog: PurchaseDialog) {
        ToastUtil.emit(true)
        // Waits at most 15 seconds for the ad prefetch; the show is still attempted after a
        // timeout.
        withTimeoutOrNull(15_000) {
            val adFetchJob = AdFetcher.prefetch(AdType.NORMAL)
            adFetchJob?.join()
        }
        RewardedAdShower.show(dialog.requireActivity(), AdType.NORMAL) { success ->
            if (success) {
                val job = dialog.lifecycleScope.launchSafety {
                    claimReward(dialog)
                }
                // If the claim job is cancelled the failure toast is shown, and emitFalse runs
                // once the job completes.
                job.onCancellation {
                    ToastUtil.showText(dialog.getString(R.string.reward_claim_failed))
                }
                job.onComplete {
                    ToastUtil.emitNone()
                }
            } else {
                ToastUtil.emitNone()
                ToastUtil.showText(dialog.getString(R.string.reward_claim_failed))
            }
        }
    }
