/*
 * Plain stand-in for Google Mobile Ads' AdLoadCallback (com.google.android.gms:play-services-ads),
 * which is not served here.
 */
package com.google.android.gms.ads

abstract class AdLoadCallback<AdT> {
    open fun onAdLoaded(ad: AdT) {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}
