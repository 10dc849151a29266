/*
 * Shows the rewarded ad of a placement and reports through onResult whether the user earned the
 * reward: true only when the ad was watched to its reward, false when no ad could be loaded or
 * shown or the user left early. A missing cached ad is loaded first.
 */
package ads

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

object RewardedAdShower {

    suspend fun show(activity: Activity, type: AdPlacement, onResult: (Boolean) -> Unit) {
        val ad = AdFetcher.take(type) ?: run {
            AdFetcher.prefetch(type)?.join()
            AdFetcher.take(type)
        }
        if (ad == null) {
            onResult(false)
            return
        }
        var earned = false
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                onResult(earned)
                AdFetcher.prefetch(type)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                onResult(false)
            }
        }
        ad.show(activity) { earned = true }
    }
}
