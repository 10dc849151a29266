/*
 * Shows a rewarded ad on the wallet page behind a loading indicator, after first waiting for any
 * pending buy-page ad fetch. When the reward succeeds, it claims points from the server, shows how
 * many arrived, updates the stored view count and time, and refreshes user info and the ad row. It
 * may then open `AdProDialog`. Cancel and complete handlers are attached to that claim job. When
 * the reward fails, it hides loading and shows a failure toast.
 */
package com.prirazo.john.ui.mine

import androidx.lifecycle.lifecycleScope
import ads.AdFetcher
import ads.AdPlacement
import ads.RewardedAdShower
import app.api.UserApiClient
import com.soleman.boylove.R
import app.mine.dialog.AdProDialog
import app.helper.AppPrefs
import kotlinx.coroutines.withTimeoutOrNull
import app.coroutine.launchSafety
import app.image.ToastUtil
import app.image.UserUtil

suspend fun MyWalletActivity.tryShowAd() {
    showLoading()
    // `withTimeoutOrNull` gives up after 15 seconds, so a slow or absent fetch never blocks;
    // `show` runs either way.
    withTimeoutOrNull(15_000) {
        AdFetcher.pendingFetch(AdPlacement.BUY_PAGE)?.join()
    }
    RewardedAdShower.show(activity = this, AdPlacement.BUY_PAGE) {
        if (it) {
            val job = lifecycleScope.launchSafety {
                val m = mapOf("ad_type" to "ad_in_buy_page")
                val result = UserApiClient.api.getPoint(m)
                // If the result has no "point" entry, the toast shows 0.
                ToastUtil.showText(getString(R.string.xx_gems_received, result.getOrDefault("point", 0)))
                AppPrefs.showBugCount++
                AppPrefs.lastShowBuyPageTime = System.currentTimeMillis()
                UserUtil.syncUserAsync()
                adAdapter.value.notifyDataSetChanged()
                val userInfo = AppPrefs.userInfo
                // The dialog opens only when the count exactly equals `adBuyPageMaxNum` and the
                // user belongs to no role group. A count that passes the max without matching it
                // never triggers the dialog.
                if (userInfo != null && AppPrefs.showBugCount == userInfo.adBuyPageMaxNum) {
                    if (!UserUtil.isAnyRoleGroup()) {
                        AdProDialog().show(supportFragmentManager)
                    }
                }
            }
            job.addCancelHandler { hideLoading() }
            job.addCompleteHandler { hideLoading() }
        } else {
            hideLoading()
            ToastUtil.showText(getString(R.string.reward_claim_failed))
        }
    }
}
