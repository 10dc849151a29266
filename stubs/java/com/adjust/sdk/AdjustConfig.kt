/*
 * Plain stand-in for the Adjust SDK's AdjustConfig (com.adjust.sdk:adjust-android), which is not
 * served here: it only holds the app token and environment that the app passes in.
 */
package com.adjust.sdk

import android.content.Context

class AdjustConfig(val context: Context, val appToken: String, val environment: String) {
    companion object {
        const val ENVIRONMENT_PRODUCTION = "production"
    }
}
