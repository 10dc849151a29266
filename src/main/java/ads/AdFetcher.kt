/*
 * Loads rewarded ads ahead of time, one per placement. prefetch starts a load unless one is
 * cached or already running and returns the running load, which pendingFetch also gives, so a
 * caller can wait for it before showing. A failed load caches nothing.
 */
package ads

import app.context.AppContext
import app.coroutine.AppScope
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object AdFetcher {

    private val loaded = HashMap<AdPlacement, RewardedAd>()
    private val pending = HashMap<AdPlacement, Job>()

    fun pendingFetch(type: AdPlacement): Job? = pending[type]?.takeIf { it.isActive }

    fun prefetch(type: AdPlacement): Job? {
        if (type.id.isBlank() || loaded.containsKey(type)) return null
        pendingFetch(type)?.let { return it }
        val job = AppScope.launch(Dispatchers.Main) {
            val done = CompletableDeferred<RewardedAd?>()
            RewardedAd.load(AppContext.getAppContext(), type.id, AdRequest.Builder().build(),
                object : RewardedAdLoadCallback() {
                    override fun onAdLoaded(ad: RewardedAd) {
                        done.complete(ad)
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        done.complete(null)
                    }
                })
            done.await()?.let { loaded[type] = it }
        }
        pending[type] = job
        return job
    }

    /** Hands out the cached ad for type, removing it, since an ad can be shown only once. */
    fun take(type: AdPlacement): RewardedAd? = loaded.remove(type)
}
