/*
 * Wraps the callback-based install referrer connection in a suspending call. A client is built and
 * connected, and the coroutine stays suspended until ReferrerStateListener resumes it with details
 * or null.
 */
package app.referrer

import app.context.AppContext
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.ReferrerDetails
import kotlinx.coroutines.suspendCancellableCoroutine

object InstallReferrerFetcher {
    /**
     * Attempts to acquire install referrer details. Returns null on failure or disconnect.
     */
    suspend fun getReferrer(): ReferrerDetails? =
        suspendCancellableCoroutine { continuation ->
            val client = InstallReferrerClient.newBuilder(AppContext.appContext).build()
            continuation.invokeOnCancellation { client.endConnection() }
            client.startConnection(ReferrerStateListener(client, continuation))
        }
}
