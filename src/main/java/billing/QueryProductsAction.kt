/*
 * Lists the user's purchases of the given product types ("inapp", "subs"), one store query per
 * type, in that order. The first failing query ends the action with its result; otherwise the
 * purchases of all types come back together.
 */
package billing

import app.billing.PurchaseStage
import app.billing2.PurchaseOutcome
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.suspendCancellableCoroutine

class QueryProductsAction(
    private val types: List<String>,
    private val manager: BillingManager,
) : suspend () -> PurchaseOutcome<List<Purchase>> {

    override suspend fun invoke(): PurchaseOutcome<List<Purchase>> {
        val purchases = ArrayList<Purchase>()
        for (type in types) {
            val params = QueryPurchasesParams.newBuilder().setProductType(type).build()
            val (billingResult, list) =
                suspendCancellableCoroutine<Pair<BillingResult, List<Purchase>>> { continuation ->
                    val resumed = AtomicBoolean(false)
                    manager.billingClient.queryPurchasesAsync(params) { result, found ->
                        manager.resumeOnce(continuation, resumed, result to found, "queryPurchases")
                    }
                }
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                return PurchaseOutcome.ErrorOutcome(
                    result = billingResult,
                    purchases = PurchaseStage.QueryExistingPurchase
                )
            }
            purchases.addAll(list)
        }
        return PurchaseOutcome.SuccessOutcome(
            value = purchases,
            result = null,
            purchases = null,
            message = null
        )
    }
}
