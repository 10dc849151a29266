/*
 * Plain stand-in for Google Mobile Ads' OnUserEarnedRewardListener
 * (com.google.android.gms:play-services-ads), which is not served here.
 */
package com.google.android.gms.ads

import com.google.android.gms.ads.rewarded.RewardItem

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(rewardItem: RewardItem)
}
