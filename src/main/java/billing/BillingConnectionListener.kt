/*
 * Resumes a waiting connection attempt with the setup result. A service that drops before setup
 * finishes resumes it with SERVICE_DISCONNECTED, so the attempt can be retried; the shared flag
 * lets only the first of these resume it.
 */
package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellableContinuation

class BillingConnectionListener(
    private val manager: BillingManager,
    private val continuation: CancellableContinuation<BillingResult>,
    private val resumed: AtomicBoolean,
) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        manager.resumeOnce(continuation, resumed, billingResult, "startConnection")
    }

    override fun onBillingServiceDisconnected() {
        val result = BillingResult.newBuilder()
            .setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED)
            .setDebugMessage("Billing service disconnected")
            .build()
        manager.resumeOnce(continuation, resumed, result, "startConnection")
    }
}
