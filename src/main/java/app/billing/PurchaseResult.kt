/*
 * Carries the outcome of a billing step: a success flag, the Play Billing Purchase, an optional
 * BillingError, the raw BillingResult and the stage it happened at. Factory builds failed results
 * by mapping a PurchaseErrorCode to a fixed description and adding debug text from the caller or
 * from the BillingResult. responseCode, subResponseCode and debugMessage are copied from
 * billingResult at construction, and equals, hashCode and toString cover every field.
 */
package app.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

/**
 * When message isn't given, it is the error's description, or the billingResult's debugMessage if
 * there is no error.
 */
class PurchaseResult(
    val success: Boolean,
    val purchase: Purchase?,
    val error: BillingError? = null,
    val billingResult: BillingResult? = null,
    val message: String? = if (error != null) error.description else billingResult?.debugMessage,
    val stage: PurchaseStage? = null
) {

    /**
     * These three are null whenever billingResult is null.
     */
    val responseCode: Int? = billingResult?.responseCode
    val subResponseCode: Int? = billingResult?.onPurchasesUpdatedSubResponseCode
    val debugMessage: String? = billingResult?.debugMessage

    object Factory {
        /**
         * Shortcut for a failure without a BillingResult, so debug text can only come from the
         * caller.
         */
        fun createDefault(
            stage: PurchaseStage,
            code: PurchaseErrorCode,
            purchase: Purchase? = null,
            debug: String? = null
        ): PurchaseResult = create(stage, code, null, purchase, debug)

        fun create(
            stage: PurchaseStage,
            code: PurchaseErrorCode,
            billingResult: BillingResult?,
            purchase: Purchase?,
            debug: String?
        ): PurchaseResult {
            // Caller debug text wins; otherwise the BillingResult's debugMessage is stored in the
            // error.
            val resolvedDebug = debug ?: billingResult?.debugMessage
            // The when covers each PurchaseErrorCode with no else branch, so a new enum constant
            // won't compile until it is mapped here.
            val description = when (code) {
                PurchaseErrorCode.SDKNotInitialized -> "SDK not initialized"
                PurchaseErrorCode.PurchaseError -> "Purchase"
                PurchaseErrorCode.PurchasePending -> "Purchase is pending"
                PurchaseErrorCode.Purchasing -> "Purchasing"
                PurchaseErrorCode.StoreError -> "Store error"
                PurchaseErrorCode.UserCancelPurchase -> "User cancel purchase"
                PurchaseErrorCode.ProductAlreadyOwned -> "Product already owned"
                PurchaseErrorCode.ServerError -> "Server error"
                PurchaseErrorCode.UserLicenseAlreadyConnected -> "License already connected"
                PurchaseErrorCode.UserLicenseNotFound -> "License not found"
                PurchaseErrorCode.OrderUserLicenseAlreadyConnected -> "Universal Code already connected"
                PurchaseErrorCode.OrderUserLicenseNotFound -> "Universal Code not found"
                PurchaseErrorCode.NoInternetConnection -> "Check your internet connection"
                PurchaseErrorCode.IOException -> "IOException"
                PurchaseErrorCode.HttpException -> "HttpException"
                PurchaseErrorCode.ProductNotFoundOnStore -> "Product not found on Store"
                PurchaseErrorCode.PaywallBuild -> "Failed to build paywall"
                PurchaseErrorCode.UnexpectedError -> "Unexpected error"
                PurchaseErrorCode.MissingPurchase -> "Missing purchase"
            }

            val error = BillingError(code, description, resolvedDebug)
            // message can differ from the error's debug field: with debug null and a BillingResult
            // debugMessage of "x", error.debug is "x" but message is the description text.
            val finalMessage = debug ?: description

            // Results built here always have success false.
            return PurchaseResult(
                success = false,
                purchase = purchase,
                error = error,
                billingResult = billingResult,
                message = finalMessage,
                stage = stage,
            )
        }
    }

    override fun toString(): String {
        return "PurchaseResult(success=$success, purchase=$purchase, error=$error, " +
                "billingResult=$billingResult, responseCode=$responseCode, " +
                "subResponseCode=$subResponseCode, debugMessage=$debugMessage, " +
                "message=$message, stage=$stage)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchaseResult) return false
        return success == other.success &&
                purchase == other.purchase &&
                error == other.error &&
                billingResult == other.billingResult &&
                responseCode == other.responseCode &&
                subResponseCode == other.subResponseCode &&
                debugMessage == other.debugMessage &&
                message == other.message &&
                stage == other.stage
    }

    override fun hashCode(): Int {
        var result = success.hashCode()
        result = 31 * result + (purchase?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + (billingResult?.hashCode() ?: 0)
        result = 31 * result + (responseCode?.hashCode() ?: 0)
        result = 31 * result + (subResponseCode?.hashCode() ?: 0)
        result = 31 * result + (debugMessage?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (stage?.hashCode() ?: 0)
        return result
    }
}
