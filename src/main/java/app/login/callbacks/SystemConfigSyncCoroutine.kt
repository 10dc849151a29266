/*
 * Suspending wrapper that runs UserUtil.syncUserAsync through CoroutineLauncher.runSafely and
 * returns its result.
 */
package app.login.callbacks

import app.image.UserUtil
import app.util.CoroutineLauncher

class SystemConfigSyncCoroutine {
    suspend fun run() = CoroutineLauncher.runSafely { UserUtil.syncUserAsync() }
}
