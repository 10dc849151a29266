/*
 * Wraps a billing call's result as either a success carrying a value or an error carrying none,
 * each keeping the BillingResult, an optional purchase stage and a message.
 */
package app.billing2

import app.billing.PurchaseStage
import com.android.billingclient.api.BillingResult

sealed class PurchaseOutcome<out T>(
    val value: T?,
    val result: BillingResult,
    val purchases: PurchaseStage?,
    val message: String
) {
    class SuccessOutcome<T>(
        value: T,
        result: BillingResult,
        purchases: PurchaseStage?,
        message: String
    ) : PurchaseOutcome<T>(value, result, purchases, message)

    /**
     * The message defaults to the result's debug message, and the secondary constructor lets an
     * error still carry a value.
     */
    class ErrorOutcome<T>(
        err: BillingResult,
        purchases: PurchaseStage? = null,
        message: String = err.debugMessage
    ) : PurchaseOutcome<T>(null, err, purchases, message) {

        constructor(
            value: T?,
            result: BillingResult,
            purchases: PurchaseStage?,
            message: String
        ) : super(value, result, purchases, message)
    }
}
