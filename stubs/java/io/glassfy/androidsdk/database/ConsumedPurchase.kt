/*
 * Plain stand-in for the Glassfy SDK's ConsumedPurchase row (io.glassfy:androidsdk), which is not
 * served here: one purchase the app has already handled.
 */
package io.glassfy.androidsdk.database

data class ConsumedPurchase(
    val orderId: String,
    val purchaseToken: String,
    val productIds: String,
    val purchaseTime: Long
)
