/*
 * Looks up one product's details for the purchase flow: first as a subscription, then as an
 * in-app product. A product the store does not know gives an ITEM_UNAVAILABLE error.
 */
package billing

import app.billing.PurchaseStage
import app.billing2.PurchaseOutcome
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails

class QueryPurchasesAction(
    private val productId: String,
    private val manager: BillingManager,
) : suspend () -> PurchaseOutcome<ProductDetails> {

    override suspend fun invoke(): PurchaseOutcome<ProductDetails> {
        for (type in listOf(BillingClient.ProductType.SUBS, BillingClient.ProductType.INAPP)) {
            val details = QueryProductTypeAction(setOf(productId), type, manager)().value
                ?.firstOrNull { it.productId == productId }
            if (details != null) {
                return PurchaseOutcome.SuccessOutcome(
                    value = details,
                    result = null,
                    purchases = null,
                    message = null
                )
            }
        }
        return PurchaseOutcome.ErrorOutcome(
            result = BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE)
                .setDebugMessage("Product not found: $productId")
                .build(),
            purchases = PurchaseStage.QueryProductDetails
        )
    }
}
