/*
 * Resolves subscription prices for display. Plans are picked from the stored SubData list by type,
 * priced through a Google Play query, and fall back to the configured price. priceIndex, loading
 * and a price pair hold UI state.
 */
package app.mine.vm

import com.android.billingclient.api.ProductDetails
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.billing3.GooglePlayManager
import app.helper.AppPrefs
import com.prirazo.john.bean.SubData
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class SubViewModel : ViewModel() {
    val priceIndex = MutableLiveData<Int>()
    val loading = MutableLiveData(true)

    /** True while the bottom subscribe bar is shown; the scroll listener hides it only then. */
    val isActive get() = loading
    val active get() = loading

    val priceState = MutableStateFlow("" to "")
    val priceFlow = priceState

    suspend fun findMonthlyPrice() = findPrice(AppPrefs.subDatas.find { it.type == 8 })

    suspend fun findYearlyPrice() = findPrice(AppPrefs.subDatas.find { it.type == 9 })

    /**
     * Both lookups run concurrently, and the pair is ordered (yearly, monthly).
     */
    suspend fun findAllPrice(): Pair<String, String> = coroutineScope {
        val yearly = async { findYearlyPrice() }
        val monthly = async { findMonthlyPrice() }
        yearly.await() to monthly.await()
    }

    suspend fun findPrice(subData: SubData?): String {
        if (subData == null) return ""
        // If the store price is empty and subData.price is 9.99, the result is "$9.99".
        val price = findRealPrice(subData.skuId)
        // Fall back to the configured price when the store has none
        return price.ifEmpty { "$" + subData.price }
    }

    /**
     * Takes the formatted price of the first pricing phase of the first offer. A blank sku,
     * missing details or offers, or any thrown error all yield an empty string.
     */
    suspend fun findRealPrice(sku: String): String {
        if (sku.isBlank()) return ""
        try {
            var subPrice = ""
            val details = GooglePlayManager.queryPurchases(sku) as? ProductDetails
            if (details != null) {
                details.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()
                    ?.let {
                        subPrice = it.formattedPrice
                    }
            }
            return subPrice
        } catch (e: Throwable) {
            return ""
        }
    }
}
