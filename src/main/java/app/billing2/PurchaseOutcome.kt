/*
 * Wraps a billing call's result as either a success carrying a value or an error carrying none,
 * each keeping an optional purchase stage and a message. An error keeps its BillingResult, while
 * a success keeps none, so a null result marks success.
 */
package app.billing2

import app.billing.PurchaseStage
import com.android.billingclient.api.BillingResult

sealed class PurchaseOutcome<out T>(
    val value: T?,
    val result: BillingResult?,
    val purchases: PurchaseStage?,
    val message: String?
) {
    class SuccessOutcome<T>(
        value: T?,
        result: BillingResult?,
        purchases: PurchaseStage?,
        message: String?
    ) : PurchaseOutcome<T>(value, result, purchases, message)

    /**
     * The message defaults to the result's debug message, and the primary constructor lets an
     * error still carry a value.
     */
    class ErrorOutcome<T>(
        purchase: T?,
        result: BillingResult,
        purchases: PurchaseStage?,
        message: String?
    ) : PurchaseOutcome<T>(purchase, result, purchases, message) {

        constructor(
            result: BillingResult,
            purchases: PurchaseStage? = null,
            message: String = result.debugMessage
        ) : this(null, result, purchases, message)
    }
}
