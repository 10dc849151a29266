/*
 * Plain stand-in for the Adjust SDK's AdjustEvent (com.adjust.sdk:adjust-android), which is not
 * served here: it holds the event token, revenue, currency and product id the app sets.
 */
package com.adjust.sdk

class AdjustEvent(val eventToken: String) {
    private var revenueValue: Double? = null
    private var currencyCode: String? = null
    private var product: String? = null

    fun setRevenue(revenue: Double, currency: String) {
        revenueValue = revenue
        currencyCode = currency
    }

    fun setProductId(productId: String) {
        product = productId
    }
}
