/*
 * How a subscription change is charged; the purchase flow replaces the old plan at full price.
 */
package app.billing

enum class ChargeType {
    CHARGE_FULL_PRICE,
}
