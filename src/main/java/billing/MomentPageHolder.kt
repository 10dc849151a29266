/*
 * The billing client's purchase listener: each update is handed to the manager's
 * handlePurchasesUpdate on the manager's IO scope.
 */
package billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlinx.coroutines.launch

class MomentPageHolder(private val manager: BillingManager) : PurchasesUpdatedListener {

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        manager.scope.launch {
            manager.handlePurchasesUpdate(billingResult, purchases)
        }
    }
}
