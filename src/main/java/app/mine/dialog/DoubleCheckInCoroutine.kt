/*
 * Runs the ad-backed check-in: it waits up to 15 seconds for any pending sign-in ad fetch, shows a
 * rewarded ad, and claims the reward through getPointCoroutine only if the ad succeeds.
 */
package app.mine.dialog

import ads.AdFetcher
import ads.AdType
import ads.RewardedAdShower
import androidx.lifecycle.lifecycleScope
import app.coroutine.launchSafety
import app.image.ToastUtil
import com.soleman.boylove.R
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun doubleCheckInCoroutine(dialog: DailyDialog) {
    // Paired with emitNone on every later path, either when the claim completes or when the ad
    // fails.
    ToastUtil.emit(true)

    withTimeoutOrNull(15_000) {
        AdFetcher.pendingFetch(AdType.SIGN_IN)?.join()
    }

    val activity = dialog.requireActivity()
    RewardedAdShower.show(activity, AdType.SIGN_IN) { success ->
        if (success) {
            // The view lifecycle scope cancels the claim if the dialog's view is destroyed.
            dialog.viewLifecycleOwner.lifecycleScope.launchSafety {
                getPointCoroutine(dialog)
            }.apply {
                addCancelHandler { ToastUtil.showText(dialog.getString(R.string.check_in_failed_retry)) }
                addCompleteHandler { ToastUtil.emitNone() }
            }
        } else {
            ToastUtil.emitNone()
            ToastUtil.showText(dialog.getString(R.string.check_in_failed_retry))
        }
    }
}
