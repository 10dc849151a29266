/*
 * Acknowledges a subscription purchase by its token, so that the store does not refund it.
 * Success carries no value; a refused acknowledgement comes back as an error with the store's
 * result.
 */
package billing

import app.billing.PurchaseStage
import app.billing2.PurchaseOutcome
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.suspendCancellableCoroutine

class AcknowledgePurchaseAction(
    private val purchaseToken: String,
    private val manager: BillingManager,
) : suspend () -> PurchaseOutcome<Purchase> {

    override suspend fun invoke(): PurchaseOutcome<Purchase> {
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
        val billingResult = suspendCancellableCoroutine<BillingResult> { continuation ->
            val resumed = AtomicBoolean(false)
            manager.billingClient.acknowledgePurchase(params) { result ->
                manager.resumeOnce(continuation, resumed, result, "acknowledgePurchase")
            }
        }
        return if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            PurchaseOutcome.SuccessOutcome(value = null, result = null, purchases = null, message = null)
        } else {
            PurchaseOutcome.ErrorOutcome(result = billingResult, purchases = PurchaseStage.PurchaseUpdate)
        }
    }
}
