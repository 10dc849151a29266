/*
 * Plain stand-in for Google Mobile Ads' AdRequest (com.google.android.gms:play-services-ads), which
 * is not served here: an empty request, built as with the SDK.
 */
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}
