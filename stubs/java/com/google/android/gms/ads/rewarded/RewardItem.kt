/*
 * Plain stand-in for Google Mobile Ads' RewardItem (com.google.android.gms:play-services-ads), which
 * is not served here.
 */
package com.google.android.gms.ads.rewarded

interface RewardItem {
    val amount: Int
    val type: String
}
