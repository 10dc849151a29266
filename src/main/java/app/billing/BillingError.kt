/*
 * Pairs a purchase error code with an optional description and debug text.
 */
package app.billing

data class BillingError(val code: PurchaseErrorCode, val description: String?, val debug: String?)
