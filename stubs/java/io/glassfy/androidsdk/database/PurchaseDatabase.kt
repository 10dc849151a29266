/*
 * Plain stand-in for the Glassfy SDK's PurchaseDatabase (io.glassfy:androidsdk), which is not
 * served here. It keeps the consumed purchases in memory for the life of the process, so it
 * starts empty and finds only what the app inserted. a(context) gives the one database and a()
 * its purchase DAO, under the names the app calls.
 */
package io.glassfy.androidsdk.database

import android.content.Context

class PurchaseDatabase private constructor() {
    private val dao = PurchaseDao()

    fun a(): PurchaseDao = dao

    class PurchaseDao internal constructor() {
        private val purchases = LinkedHashMap<String, ConsumedPurchase>()

        @Synchronized
        fun insert(purchase: ConsumedPurchase) {
            purchases[purchase.orderId] = purchase
        }

        @Synchronized
        fun isConsumed(orderId: String): Boolean = purchases.containsKey(orderId)

        /** Whether a consumed purchase with this purchase token was stored. */
        @Synchronized
        fun b(purchaseToken: String): Boolean = purchases.values.any { it.purchaseToken == purchaseToken }
    }

    companion object {
        @Volatile
        private var instance: PurchaseDatabase? = null

        @JvmStatic
        fun a(context: Context): PurchaseDatabase =
            instance ?: synchronized(this) { instance ?: PurchaseDatabase().also { instance = it } }
    }
}
