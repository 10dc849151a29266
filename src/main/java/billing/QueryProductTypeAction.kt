/*
 * Asks the store for the details of the given product ids as one product type. The details found
 * come back as the value (empty when the store knows none of them as that type); a failed query
 * comes back as an error.
 */
package billing

import app.billing.PurchaseStage
import app.billing2.PurchaseOutcome
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams

class QueryProductTypeAction(
    private val products: Set<String>,
    private val productType: String,
    private val manager: BillingManager,
) : suspend () -> PurchaseOutcome<List<ProductDetails>> {

    override suspend fun invoke(): PurchaseOutcome<List<ProductDetails>> {
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(products.map {
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it)
                    .setProductType(productType)
                    .build()
            })
            .build()
        val result = manager.queryProductDetails(params)
            ?: return PurchaseOutcome.ErrorOutcome(
                result = BillingResult.newBuilder()
                    .setResponseCode(BillingClient.BillingResponseCode.ERROR)
                    .setDebugMessage("Product details query failed")
                    .build(),
                purchases = PurchaseStage.QueryProductDetails
            )
        return PurchaseOutcome.SuccessOutcome(
            value = result.productDetailsList,
            result = null,
            purchases = null,
            message = null
        )
    }
}
