/*
 * Holds a purchase's user id and price plus free-form extra text, with tag and enabled also
 * readable as productId and isSubscription.
 */
package app.billing

class PurchaseParams(var userId: String, var price: Float) {

    var extra: String = ""
    var tag: String = ""
    var enabled: Boolean = false
    /** BillingManager writes a delivered purchase's product and kind under these names; processPurchase reads tag and enabled. */
    var productId: String by ::tag
    var isSubscription: Boolean by ::enabled

    /**
     * Equality and hashCode use only userId, price and extra, so params that differ just in tag or
     * enabled count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchaseParams) return false

        if (userId != other.userId) return false
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches price.hashCode.
        if (java.lang.Float.compare(price, other.price) != 0) return false
        if (extra != other.extra) return false

        return true
    }

    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + extra.hashCode()
        return result
    }

    override fun toString(): String {
        return "PurchaseParams(userId=$userId, price=$price, extra=$extra)"
    }
}
