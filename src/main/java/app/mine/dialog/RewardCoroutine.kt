/*
 * Claims an ad reward from the server and toasts the points received. It then counts the view and
 * stores the count and time in preferences, refreshes the user, and updates the button's progress
 * label.
 */
package app.mine.dialog

import app.api.UserApiClient
import app.helper.AppPrefs
import app.image.ToastUtil
import app.image.UserUtil
import com.soleman.boylove.R

internal suspend fun claimReward(dialog: PurchaseDialog) {
        val result = UserApiClient.api.getPoint(mapOf("ad_type" to "normal"))
        // A reply without "point" shows 0.
        ToastUtil.showText(dialog.getString(R.string.xx_gems_received, result.getOrDefault("point",0)))
        AppPrefs.showNormalCount++
        AppPrefs.getKvStore().put(AppPrefs.showNormalCount, "showNormalCount")
        AppPrefs.lastShowNormalTime = System.currentTimeMillis()
        AppPrefs.getKvStore().put(AppPrefs.lastShowNormalTime, "lastShowNormalTime")
        UserUtil.syncUserAsync()
        dialog.binding.tvGet.text =
            "${dialog.getString(R.string.get)} (${AppPrefs.showNormalCount}/${AppPrefs.userInfo?.adNormalMaxNum})"
        val userInfo = AppPrefs.userInfo
        if (userInfo != null){
            // Reaching exactly the user's ad limit opens the pro dialog, but only for users in no
            // role group.
            if(AppPrefs.showNormalCount == userInfo.adNormalMaxNum){
                if(!UserUtil.isAnyRoleGroup())    AdProDialog().show(dialog.parentFragmentManager)
            }
        }
    }
