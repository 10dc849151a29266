/*
 * Runs a fixed delay and the config sync in parallel on the IO dispatcher, then routes the
 * OpenActivity by login state.
 */
package app.login.callbacks

import com.prirazo.john.ui.login.OpenActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

class SplashWorkCoroutine(private val activity: OpenActivity) {
    suspend fun run(scope: CoroutineScope) {
        // The splash waits for both the minimum delay and the config sync
        val minDelayTask = scope.async(Dispatchers.IO) { delay(1500) }
        val configSyncTask = scope.async(Dispatchers.IO) { OpenActivity.waitAndCheckLogin(activity) }
        minDelayTask.join()
        // await rethrows a sync failure, and then routing never runs; otherwise a 400 ms sync
        // still routes at about 1500 ms, and a 2000 ms sync at about 2000 ms.
        configSyncTask.await()
        OpenActivity.routeByLoginState(activity)
    }
}
