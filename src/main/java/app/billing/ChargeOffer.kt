/*
 * Asks the purchase flow to replace an owned subscription: offerId is the product id of the plan
 * being replaced, and purchaseToken, found by GooglePlayManager among the existing purchases (or
 * set by the caller), is the token that the new purchase replaces.
 */
package app.billing

data class ChargeOffer(
    val offerId: String,
    val type: ChargeType = ChargeType.CHARGE_FULL_PRICE,
) {
    var purchaseToken: String = ""
}
