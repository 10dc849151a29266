/*
 * Waits 800 milliseconds in the caller's coroutine, then asks GooglePlayManager to acknowledge
 * purchases.
 */
package com.prirazo.john.ui.mine

import app.billing3.GooglePlayManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SubActivityDelayTask : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(800)
        GooglePlayManager.acknowledgePurchases()
    }
}
