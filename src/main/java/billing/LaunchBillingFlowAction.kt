/*
 * Opens the store's purchase screen; run on the main thread, it returns the launch result.
 */
package billing

import android.app.Activity
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CoroutineScope

class LaunchBillingFlowAction(
    private val manager: BillingManager,
    private val activity: Activity,
    private val billingFlowParams: BillingFlowParams,
) : suspend (CoroutineScope) -> BillingResult {

    override suspend fun invoke(scope: CoroutineScope): BillingResult =
        manager.billingClient.launchBillingFlow(activity, billingFlowParams)
}
