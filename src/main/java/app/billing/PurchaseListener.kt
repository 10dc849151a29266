/*
 * Receives the purchases that BillingManager has handled: onPurchaseRestored once for each order
 * seen for the first time, and onPurchaseUpdated on every delivery, each with the purchase
 * parameters recovered from the purchase.
 */
package app.billing

import com.android.billingclient.api.Purchase

interface PurchaseListener {
    suspend fun onPurchaseUpdated(purchase: Purchase, purchaseParams: PurchaseParams)

    suspend fun onPurchaseRestored(purchase: Purchase, purchaseParams: PurchaseParams)
}
