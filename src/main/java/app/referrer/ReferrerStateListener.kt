/*
 * Resumes the waiting coroutine from install referrer service callbacks. An OK response yields the
 * referrer details, any other response code or a disconnect yields null, and the connection is
 * ended after resuming.
 */
package app.referrer

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ReferrerStateListener(
    private val client: InstallReferrerClient,
    private val continuation: CancellableContinuation<ReferrerDetails?>
) : InstallReferrerStateListener {
    private fun runOnceResume(details: ReferrerDetails?) {
        // A continuation may resume only once, so later callbacks, such as a disconnect after
        // setup, or callbacks after cancellation return here.
        if (!continuation.isActive) return
        continuation.resume(details)
        client.endConnection()
    }

    override fun onInstallReferrerServiceDisconnected() = runOnceResume(null)

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        try {
            when (responseCode) {
                InstallReferrerResponse.OK -> runOnceResume(client.installReferrer)
                else -> runOnceResume(null)
            }
        } catch (e: Exception) {
            runOnceResume(null)
        }
    }
}
