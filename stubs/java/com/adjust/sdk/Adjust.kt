/*
 * Plain stand-in for the Adjust SDK (com.adjust.sdk:adjust-android), which is not served here. It
 * keeps the configuration handed to onCreate and the events handed to trackEvent in memory only,
 * and sends nothing anywhere. Events tracked before onCreate are dropped, as the SDK does when it
 * is not started.
 */
package com.adjust.sdk

object Adjust {
    private var config: AdjustConfig? = null
    private val events = ArrayList<AdjustEvent>()

    @JvmStatic
    @Synchronized
    fun onCreate(adjustConfig: AdjustConfig) {
        config = adjustConfig
    }

    @JvmStatic
    @Synchronized
    fun trackEvent(event: AdjustEvent) {
        if (config == null) return
        events.add(event)
    }
}
