/*
 * Consumes an in-app purchase by its token so that the product can be bought again. Success
 * carries no value; a refused consumption comes back as an error with the store's result.
 */
package billing

import app.billing.PurchaseStage
import app.billing2.PurchaseOutcome
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.suspendCancellableCoroutine

class ConsumePurchaseAction(
    private val purchaseToken: String,
    private val manager: BillingManager,
) : suspend () -> PurchaseOutcome<Purchase> {

    override suspend fun invoke(): PurchaseOutcome<Purchase> {
        val params = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()
        val billingResult = suspendCancellableCoroutine<BillingResult> { continuation ->
            val resumed = AtomicBoolean(false)
            manager.billingClient.consumeAsync(params) { result, _ ->
                manager.resumeOnce(continuation, resumed, result, "consumePurchase")
            }
        }
        return if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            PurchaseOutcome.SuccessOutcome(value = null, result = null, purchases = null, message = null)
        } else {
            PurchaseOutcome.ErrorOutcome(result = billingResult, purchases = PurchaseStage.PurchaseUpdate)
        }
    }
}
