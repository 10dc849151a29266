/*
 * Suspending wrapper that runs the OpenActivity's user and system config sync.
 */
package app.login.callbacks

import com.prirazo.john.ui.login.OpenActivity

class SyncUserConfigCoroutine(private val activity: OpenActivity) {
    suspend fun run() = OpenActivity.waitAndCheckLogin(activity)
}
