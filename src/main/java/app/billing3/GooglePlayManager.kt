/*
 * Keeps one process-wide BillingManager behind a singleton and turns its PurchaseOutcome values
 * into PurchaseResult objects for callers. init must run first, because until it stores the
 * application context every public call returns false, null, nothing or a not-initialized result.
 * purchase may first look up the token of an existing purchase for a charge offer, then runs the
 * billing flow and classifies what comes back. acknowledgePurchases acknowledges outstanding
 * subscriptions and saves their product ids in preferences, and purchase later reads those ids as
 * a fallback. BillingManager reports updated and restored purchases back to this object, which
 * passes them on to the application.
 */
package app.billing3

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import androidx.core.content.edit
import app.billing.ChargeOffer
import app.billing.PurchaseErrorCode
import app.billing.PurchaseListener
import app.billing.PurchaseParams
import app.billing.PurchaseResult
import app.billing.PurchaseStage
import app.billing2.PurchaseOutcome
import billing.AcknowledgePurchaseAction
import billing.BillingManager
import billing.QueryProductsAction
import billing.QueryPurchasesAction
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.prirazo.john.JohnApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Billing singleton that delegates Google Play purchase queries, purchases and
 * acknowledgements to [billing.BillingManager].
 */
@SuppressLint("StaticFieldLeak")
object GooglePlayManager : PurchaseListener {
    private lateinit var _context: Context
    private var application: JohnApplication? = null
    private var initialized = false

    /**
     * Built on first access, so that _context is already set by init when BillingManager receives
     * it; the public methods check initialized before touching sdk.
     */
    private val sdkLazy = lazy { BillingManager(_context, this) }
    val sdk: BillingManager
        get() = sdkLazy.value

    /**
     * Holds subs_productId, the joined product ids that acknowledgePurchases writes and that
     * purchase reads when matching a charge offer.
     */
    private val prefsLazy = lazy {
        _context.getSharedPreferences("glassfy_billing", Context.MODE_PRIVATE)
    }

    val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO
    )

    fun init(context:Context) {
        // Repeated calls are ignored, so the context from the first call is kept.
        if (initialized) return
        initialized = true
        // The application context is kept instead of the caller's, because this object lives
        // longer than any Activity that calls it.
        this._context = context.applicationContext
        application = this._context.applicationContext as JohnApplication
    }

    /**
     * Gives success only when the outcome carries no error result and its purchase is PURCHASED.
     * Otherwise a pending stage, or failing that the response code, picks the error code, and a
     * missing stage falls back to defaultStage.
     */
    private fun buildResult(
        outcome: PurchaseOutcome<*>,
        defaultStage: PurchaseStage,
    ): PurchaseResult {
        val purchase = outcome.value as? Purchase
        val billingResult = outcome.result
        val stage = outcome.purchases

        if (billingResult == null && purchase?.purchaseState == Purchase.PurchaseState.PURCHASED) {
            return PurchaseResult(success = true, purchase = purchase)
        }

        // For example, NETWORK_ERROR gives NoInternetConnection, while disconnected, unavailable and
        // developer errors all become StoreError. Any code not listed here, including a null
        // result with a non-purchased purchase, gives UnexpectedError.
        val errorCode = when {
            stage == PurchaseStage.PendingPurchase -> PurchaseErrorCode.PurchasePending
            billingResult?.responseCode == BillingClient.BillingResponseCode.USER_CANCELED -> PurchaseErrorCode.UserCancelPurchase
            billingResult?.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> PurchaseErrorCode.ProductAlreadyOwned
            billingResult?.responseCode == BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> PurchaseErrorCode.MissingPurchase
            billingResult?.responseCode == BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> PurchaseErrorCode.ProductNotFoundOnStore
            billingResult?.responseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> PurchaseErrorCode.StoreError
            billingResult?.responseCode == BillingClient.BillingResponseCode.DEVELOPER_ERROR -> PurchaseErrorCode.StoreError
            billingResult?.responseCode == BillingClient.BillingResponseCode.ERROR -> PurchaseErrorCode.StoreError
            billingResult?.responseCode == BillingClient.BillingResponseCode.NETWORK_ERROR -> PurchaseErrorCode.NoInternetConnection

            billingResult?.responseCode == BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> PurchaseErrorCode.StoreError
            billingResult?.responseCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> PurchaseErrorCode.StoreError
            billingResult?.responseCode == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> PurchaseErrorCode.StoreError
            else -> PurchaseErrorCode.UnexpectedError
        }

        return PurchaseResult.Factory.create(
            stage = stage ?: defaultStage,
            code = errorCode,
            purchase = purchase,
            billingResult = billingResult,
            debug = outcome.message,
        )
    }

    override suspend fun onPurchaseUpdated(purchase: Purchase, chargeOffer: PurchaseParams) {
        // If init has not set the application, the update is dropped without a report.
        JohnApplication.processPurchase(application ?: return, purchase, chargeOffer)
    }

    override suspend fun onPurchaseRestored(purchase: Purchase, chargeOffer: PurchaseParams) {
        JohnApplication.reportPurchase(application ?: return, purchase, chargeOffer)
    }

    /**
     * Opens the store connection ahead of the first purchase call (with BillingManager's retries);
     * nothing else runs. Before init it does nothing.
     */
    suspend fun connect() {
        if (!initialized) return
        sdk.withConnectionRetry<Unit> {
            PurchaseOutcome.SuccessOutcome(value = null, result = null, purchases = null, message = null)
        }
    }

    /**
     * Only subscriptions are checked, and any error result counts as not purchased.
     */
    suspend fun isProductPurchased(productId: String): Boolean {
        if (!initialized) return false
        val outcome = sdk.querySubscriptions()
        if (outcome.result != null) return false
        val purchases = outcome.value as List<Purchase>? ?: return false

        // True when any PURCHASED subscription lists productId among its products; pending
        // purchases do not count.
        return purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            .flatMap { it.products }
            .any { it == productId }
    }

    suspend fun purchase(
        activity: Activity,
        productId: String,
        params: PurchaseParams,
        chargeOffer: ChargeOffer?,
    ): PurchaseResult {
        if (!initialized) {
            return PurchaseResult.Factory.createDefault(
                stage = PurchaseStage.Initialization,
                code = app.billing.PurchaseErrorCode.SDKNotInitialized,
                debug = "GooglePlayManager.init(context) must be called before purchase",
            )
        }

        params.tag = productId

        // A charge offer needs the purchase token of an existing purchase, so that token is looked
        // up before the billing flow starts.
        if (chargeOffer != null) {

            // Queries both in-app and subscription purchases through withConnectionRetry; an error
            // result ends the call early with QueryExistingPurchase as the fallback stage.
            val purchaseOutcome = sdk.withConnectionRetry(
                QueryProductsAction(listOf("inapp", "subs"), sdk)
            )
            if (purchaseOutcome.result != null)
                return buildResult(purchaseOutcome, PurchaseStage.QueryExistingPurchase)

            val prefProdId = prefsLazy.value.getString("subs_productId", "") ?: ""

            // The offer's own id is tried first and the saved product id second; the first
            // purchase whose products contain either one supplies the token.
            val purchases = purchaseOutcome.value as List<Purchase>?

            val purchase: Purchase? = arrayListOf(chargeOffer.offerId, prefProdId)
                .firstNotNullOfOrNull { prodId ->
                    purchases?.firstOrNull { prodId in it.products }
                }

            // When no purchase matches, the offer keeps whatever token it already held, so a token
            // set by the caller still lets the flow go ahead.
            if (purchase != null) {
                chargeOffer.purchaseToken = purchase.purchaseToken
            }

            if (chargeOffer.purchaseToken.isEmpty()) {
                return PurchaseResult.Factory.createDefault(
                    stage = PurchaseStage.MissingReplacementPurchase,
                    code = PurchaseErrorCode.MissingPurchase,
                    debug = "No active purchase token found for ${chargeOffer.offerId}",
                )
            }
        }

        // Every Throwable from the flow becomes an Unknown-stage UnexpectedError result, so callers
        // always get a PurchaseResult back.
        return try {
            val outcome = sdk.purchase(activity, productId, chargeOffer, params)

            if (outcome.result != null) {
                buildResult(outcome, PurchaseStage.Unknown)
            } else {
                // A flow that finishes without an error result but also without a purchase object
                // is reported as MissingPurchase.
                val purchase = outcome.value as Purchase?
                    ?: return PurchaseResult.Factory.createDefault(
                        stage = PurchaseStage.PurchaseUpdate,
                        code = PurchaseErrorCode.MissingPurchase,
                        debug = "Billing flow finished without a purchase",
                    )

                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    PurchaseResult(
                        success = true,
                        purchase = purchase,
                    )
                } else {
                    // For example, a PENDING purchase gives PurchasePending, while any other state
                    // that is not PURCHASED gives MissingPurchase. Both use the
                    // InvalidPurchaseState stage and attach the purchase.
                    PurchaseResult.Factory.createDefault(
                        stage = PurchaseStage.InvalidPurchaseState,
                        code = if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                            PurchaseErrorCode.PurchasePending
                        } else {
                            PurchaseErrorCode.MissingPurchase
                        },
                        purchase = purchase,
                        debug = "Purchase state is ${purchase.purchaseState}",
                    )
                }
            }
        } catch (error: Throwable) {
            PurchaseResult.Factory.createDefault(
                stage = PurchaseStage.Unknown,
                code = PurchaseErrorCode.UnexpectedError,
                debug = error.message,
            )
        }
    }

    /**
     * Returns BillingManager's raw value, or null before init; callers must cast it themselves.
     */
    suspend fun queryPurchases(productType: String): Any? {
        if (!initialized) return null
        val outcome = sdk.withConnectionRetry(QueryPurchasesAction(productType, sdk))
        return outcome.value
    }

    suspend fun acknowledgePurchases() {
        if (!initialized) return
        val outcome = sdk.querySubscriptions()
        // Only unacknowledged subscriptions are handled, one after another, and a query that
        // yields no list ends the call.
        val purchases = outcome.value as List<Purchase>? ?: return
        purchases
            .filter { !it.isAcknowledged }
            .forEach { purchase ->
                sdk.withConnectionRetry(
                    AcknowledgePurchaseAction(purchase.purchaseToken, sdk)
                )
                // The preference is written whatever the acknowledgement outcome is, and each
                // purchase overwrites it, so after the loop it holds the products of the last
                // unacknowledged purchase.
                prefsLazy.value.edit {
                    putString("subs_productId", purchase.products.joinToString())
                }
            }
    }
}
