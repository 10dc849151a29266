/*
 * Runs Google Play purchases end to end: it opens the store connection, looks up product details,
 * launches the purchase screen and turns the client's purchase updates into results for the
 * waiting callers. A caller of purchase() suspends in launchBillingFlow until
 * handlePurchasesUpdate resumes it. That resume goes through completePurchase, using the product
 * id as the key in pendingPurchases. A purchased item is consumed or acknowledged according to its
 * product type, recorded once in the local purchase database and reported to the PurchaseListener.
 * Every store call goes through withConnectionRetry, which first connects the client if it is not
 * ready.
 */
package billing

import android.app.Activity
import android.content.Context
import androidx.core.content.edit
import app.billing.PurchaseParams
import app.billing.PurchaseStage
import app.billing2.PurchaseOutcome
import app.billing.ChargeOffer
import app.billing.PurchaseListener
import app.color.ColorUtils2.requireMessage
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsResult
import io.glassfy.androidsdk.database.ConsumedPurchase
import io.glassfy.androidsdk.database.PurchaseDatabase
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONObject

class BillingManager(
    private val context: Context,
    private val delegate: PurchaseListener
) {
    /**
     * Coroutine scope on the IO dispatcher that callers can use to run this manager's suspend
     * functions off the main thread.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * The client is built on first access through billingClient, with the application context so
     * no Activity is retained. It allows pending one-time purchases and reconnects to the service
     * on its own.
     */
    private val billingClientLazy: Lazy<BillingClient> = lazy {
        BillingClient.newBuilder(context.applicationContext)
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
            )
            .enableAutoServiceReconnection()
            .setListener(MomentPageHolder(this))
            .build()
    }
    /**
     * Maps a product id to its product type while a billing flow for it is in progress.
     * launchBillingFlow uses it to refuse a second flow for the same id, and getProductType2 reads
     * it as a cache.
     */
    private val pendingProductTypes = ConcurrentHashMap<String, String>()

    /**
     * Serializes connection attempts so concurrent callers of withConnectionRetry never call
     * startConnection at the same time.
     */
    private val connectionLock = Mutex()


    /**
     * Maps a product id to the suspended purchase() caller waiting for its result. Entries leave
     * only through completePurchase or cancellation, and each continuation is resumed at most
     * once.
     */
    private val pendingPurchases =
        ConcurrentHashMap<String, CancellableContinuation<PurchaseOutcome<Purchase>>>()


     /**
      * A failed result resumes every waiting caller with that error. The keys are copied with
      * toList first because completePurchase removes entries while the loop runs.
      */
     suspend fun handlePurchasesUpdate(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (!billingResult.isSuccess) {
            requireMessage("handlePurchasesUpdate result error - " +
                        "code:${billingResult.responseCode} ; msg:${billingResult.debugMessage} - ${Thread.currentThread().name}"
            )
            pendingPurchases.keys.toList().forEach {
                completePurchase(
                    it, PurchaseOutcome.ErrorOutcome(
                        result = billingResult,
                        purchases = PurchaseStage.PurchaseUpdate,
                    )
                )
            }
            return
        }

        requireMessage("handlePurchasesUpdate result $purchases")

        // A successful update with no purchases still ends every waiting flow. It reports
        // ITEM_NOT_OWNED so that no caller stays suspended.
        if (purchases.isNullOrEmpty()) {
            pendingPurchases.keys.toList().forEach {
                completePurchase(
                    it,
                    PurchaseOutcome.ErrorOutcome(
                        result = BillingResult.newBuilder()
                            .setResponseCode(BillingClient.BillingResponseCode.ITEM_NOT_OWNED)
                            .setDebugMessage("Billing flow finished without purchases")
                            .build(),
                        purchases = PurchaseStage.PurchaseUpdate
                    )
                )
            }
            return
        }

        // Each purchase completes the callers waiting on all of its product ids. PURCHASED
        // purchases go through acknowledgement and recording first, while PENDING and unknown
        // states fail right away.
        purchases.forEach { purchase ->
            when (purchase.purchaseState) {
                Purchase.PurchaseState.PURCHASED -> {
                    handlePurchase(purchase)
                }

                // A pending purchase keeps response code OK but is still returned as an
                // ErrorOutcome with stage PendingPurchase. Callers must tell it apart from a real
                // failure by its stage.
                Purchase.PurchaseState.PENDING -> {
                    completePurchases(
                        purchase.products,
                        PurchaseOutcome.ErrorOutcome(
                            purchase = purchase,
                            result = BillingResult.newBuilder()
                                .setResponseCode(BillingClient.BillingResponseCode.OK)
                                .setDebugMessage("Purchase is pending")
                                .build(),
                            purchases = PurchaseStage.PendingPurchase,
                            message = "Purchase is pending"
                        )
                    )
                }
                else -> {
                    completePurchases(
                        purchase.products,
                        PurchaseOutcome.ErrorOutcome(
                            purchase = purchase,
                            result = BillingResult.newBuilder()
                                .setResponseCode(BillingClient.BillingResponseCode.ERROR)
                                .setDebugMessage("Invalid purchase state: ${purchase.purchaseState}")
                                .build(),
                            purchases = PurchaseStage.InvalidPurchaseState,
                            message = "Invalid purchase state: ${purchase.purchaseState}"
                        )
                    )
                }
            }
        }
    }

    /**
     * Suspends until the client returns details. It yields null when the response code is not OK,
     * and resumeOnce drops any second callback.
     */
    suspend fun queryProductDetails(params: QueryProductDetailsParams): QueryProductDetailsResult? =
        suspendCancellableCoroutine { continuation ->
            val resumed = AtomicBoolean(false)
            billingClient.queryProductDetailsAsync(params) { billingResult, result ->
                resumeOnce(
                    continuation,
                    resumed,
                    if (billingResult.isSuccess) result else null,
                    "queryProductDetails"
                )
            }
        }

    // Billing callbacks may arrive more than once or after cancellation; only the first one resumes
    fun <T> resumeOnce(
        continuation: CancellableContinuation<T>,
        resumed: AtomicBoolean,
        value: T,
        source: String
    ) {
        if (!resumed.compareAndSet(false, true)) {
            requireMessage("$source ignored duplicate BillingClient callback: $value")
            return
        }
        if (!continuation.isActive) {
            requireMessage("$source ignored callback because continuation is not active: $value")
            return
        }
        continuation.resume(value)
    }

    /**
     * Only BillingResponseCode.OK counts as success; every other code, including user
     * cancellation, is a failure here.
     */
    private val BillingResult.isSuccess: Boolean get() = responseCode == BillingClient.BillingResponseCode.OK


    /**
     * Queries subscription purchases through the connection retry, so it can wait for a connection
     * before the query runs.
     */
    suspend fun querySubscriptions(): PurchaseOutcome<List<Purchase>> =
        withConnectionRetry(
            QueryProductsAction(
                types = listOf(BillingClient.ProductType.SUBS),
                manager = this
            )
        )



    /**
     * Resolves a product type from a list of product ids. It checks the in-flight map first, then
     * asks the store as SUBS, then as INAPP, and returns the type of the first details found. Each
     * query can wait through the connection retries, and null means neither query found the
     * product.
     */
    suspend fun getProductType2(products: List<String>): String? {
        val cached = pendingProductTypes.entries.firstOrNull { products.contains(it.key) }
        if (cached != null && cached.value != null) {
            return cached.value
        }
        withConnectionRetry(
            QueryProductTypeAction(
                products = products.toSet(),
                productType = BillingClient.ProductType.SUBS,
                manager = this
            )
        ).value?.firstOrNull()?.productType?.let { return it }

        withConnectionRetry(
            QueryProductTypeAction(
                products = products.toSet(),
                productType = BillingClient.ProductType.INAPP,
                manager = this
            )
        ).value?.firstOrNull()?.productType?.let { return it }

        return null
    }





    /**
     * Every access after the first returns the same client instance.
     */
    val billingClient: BillingClient
        get() = billingClientLazy.value

    // Handles a purchase in the purchased state
    private suspend fun handlePurchase(purchase: Purchase) {
        // Without a resolved product type the purchase is neither consumed nor acknowledged, and
        // its callers get an error with stage QueryProductDetails.
        val productType = getProductType2(purchase.products)
        if (productType != null) {
            val acknowledgementResult = acknowledgePurchase(
                purchase = purchase,
                productType = productType
            )
            // A null result from acknowledgePurchase is not an error, so already acknowledged
            // subscriptions and unknown types carry on to recording.
            if (acknowledgementResult is PurchaseOutcome.ErrorOutcome) {
                completePurchases(
                    purchase.products,
                    PurchaseOutcome.ErrorOutcome(
                        purchase = purchase,
                        result = acknowledgementResult.result ?: BillingResult.newBuilder()
                            .setResponseCode(BillingClient.BillingResponseCode.ERROR)
                            .setDebugMessage(acknowledgementResult.message.orEmpty())
                            .build(),
                        purchases = acknowledgementResult.purchases,
                        message = acknowledgementResult.message
                    )
                )
                return
            }

            // Rebuilds the purchase parameters from the JSON that purchase() wrote into the
            // profile identifier. If the payload is missing or not valid JSON, userId, price and
            // extra keep their defaults. For example, {"p":4.99,"ex":"promo"} gives price 4.99f
            // and extra "promo". A missing "p" gives NaN through optDouble, and a missing "ex"
            // gives an empty string.
            val purchaseParams = PurchaseParams("", 0f).apply {
                val rawPayload = purchase.accountIdentifiers?.obfuscatedProfileId
                productId = purchase.products.firstOrNull() ?: ""
                isSubscription = (productType == BillingClient.ProductType.SUBS)
                if (!rawPayload.isNullOrEmpty()) {
                    try {
                        val json = JSONObject(rawPayload)
                        userId = purchase.accountIdentifiers?.obfuscatedAccountId.orEmpty()
                        price = json.optDouble("p").toFloat()
                        extra = json.optString("ex")
                    } catch (_: Throwable) {}
                }
            }

            // A null or blank order id falls back to the purchase token, so every purchase has a
            // key in the local database.
            val orderId = purchase.orderId?.ifBlank { null } ?: purchase.purchaseToken
            val localPurchase = PurchaseDatabase.a(context).a()
            // Only the first time an order id is seen is it inserted and reported as restored.
            // onPurchaseUpdated fires on every delivery, so listeners must allow repeats.
            if (!localPurchase.isConsumed(orderId)) {
                val result =
                    ConsumedPurchase(orderId, purchase.purchaseToken, purchase.products.joinToString(), purchase.purchaseTime)
                requireMessage("insertConsumedPurchase result $result")
                localPurchase.insert(result)
                delegate.onPurchaseRestored(purchase = purchase, purchaseParams = purchaseParams)
            }

            delegate.onPurchaseUpdated(purchase = purchase, purchaseParams = purchaseParams)
            completePurchases(
                purchase.products,
                PurchaseOutcome.SuccessOutcome(
                    value = purchase,
                    result = null,
                    purchases = null,
                    message = null
                )
            )
        } else {
            completePurchases(
                purchase.products,
                PurchaseOutcome.ErrorOutcome(
                    purchase = purchase,
                    result = BillingResult.newBuilder()
                        .setResponseCode(BillingClient.BillingResponseCode.ERROR)
                        .setDebugMessage("Unable to resolve product type")
                        .build(),
                    purchases = PurchaseStage.QueryProductDetails,
                    message = "Unable to resolve product type"
                )
            )
        }
    }

    /**
     * In-app products are consumed so they can be bought again. Subscriptions are acknowledged
     * unless already acknowledged, in which case the result is null. An unknown type is only
     * logged and also returns null.
     */
    private suspend fun acknowledgePurchase(
        purchase: Purchase,
        productType: String
    ): PurchaseOutcome<Purchase>? {
        requireMessage("processPurchase - state:${purchase.purchaseState} ; ack:${purchase.isAcknowledged} - ${Thread.currentThread().name}")
        when (productType) {
            BillingClient.ProductType.INAPP -> {
                return withConnectionRetry(
                    ConsumePurchaseAction(purchase.purchaseToken, this)
                )
            }
            BillingClient.ProductType.SUBS -> {
                if (purchase.isAcknowledged) {
                    return null
                }
                val acknowledgementResult = withConnectionRetry(
                    AcknowledgePurchaseAction(purchase.purchaseToken, this)
                )
                // Only a successful acknowledgement stores the first product id under
                // "subs_productId" in shared preferences.
                if (acknowledgementResult is PurchaseOutcome.SuccessOutcome) {
                    context.getSharedPreferences("glassfy_billing", Context.MODE_PRIVATE).edit {
                        putString("subs_productId", purchase.products.firstOrNull())
                    }
                }
                return acknowledgementResult
            }
            else -> {
                requireMessage("UNKNOWN PRODUCT TYPE - ${Thread.currentThread().name}")
                return null
            }
        }
    }

    private suspend fun launchBillingFlow(
        activity: Activity,
        productDetails: ProductDetails,
        billingFlowParams: BillingFlowParams
    ): PurchaseOutcome<Purchase> {
        requireMessage("purchaseSku - 0 - ${Thread.currentThread().name}")
        // A second flow for a product id already in progress is refused with an error and nothing
        // is launched. The product id is reserved here before the flow starts.
        if (pendingProductTypes.containsKey(productDetails.productId)) {
            return PurchaseOutcome.ErrorOutcome(
                purchases = PurchaseStage.LaunchBillingFlow,
                result = BillingResult.newBuilder()
                    .setResponseCode(-199)
                    .setDebugMessage("Already Purchasing...")
                    .build()
            )
        } else {
            pendingProductTypes[productDetails.productId] = productDetails.productType
        }
        requireMessage("purchaseSku - 1 - ${Thread.currentThread().name}")

        // The flow is launched on the main thread. takeIf keeps the launch result only when it
        // failed, so a non-null purchaseResult means the purchase screen never opened.
        val purchaseResult = withContext(
            Dispatchers.Main,
            LaunchBillingFlowAction(
                manager = this@BillingManager,
                activity = activity,
                billingFlowParams = billingFlowParams
            )
        ).takeIf {
            !it.isSuccess
        }
        if (purchaseResult != null) {
            requireMessage("purchaseSku - 3 fail - ${Thread.currentThread().name}")
            // A failed launch frees the product id so the purchase can be tried again.
            pendingProductTypes.remove(productDetails.productId)
            return PurchaseOutcome.ErrorOutcome(
                result = purchaseResult,
                purchases = PurchaseStage.LaunchBillingFlow
            )
        }

        // Parks the caller until handlePurchasesUpdate, through completePurchase, resumes this
        // product id. Cancellation drops the entry so a later update cannot resume a dead
        // continuation.
        val result = suspendCancellableCoroutine<PurchaseOutcome<Purchase>> { continuation ->
            requireMessage("purchaseSku - 3 - ${Thread.currentThread().name}")
            pendingPurchases[productDetails.productId] = continuation
            continuation.invokeOnCancellation {
                requireMessage("purchaseSku - 4 - ${Thread.currentThread().name}")
                pendingPurchases.remove(productDetails.productId)
            }
        }
        requireMessage("purchaseSku - 4 - ${Thread.currentThread().name}")
        // The reservation is released only after a result arrives, which lets a new flow for the
        // same product start.
        pendingProductTypes.remove(productDetails.productId)
        return result
    }

    suspend fun purchase(
        activity: Activity,
        productId: String,
        chargeOffer: ChargeOffer? = null,
        purchaseParams: PurchaseParams? = null
    ): PurchaseOutcome<Purchase> {
        // Looks up the product's details through the connection retry. If no details come back,
        // the caller gets ITEM_UNAVAILABLE without a flow being launched.
        val outcome = withConnectionRetry(
            QueryPurchasesAction(productId, this)
        )
        val productDetails = outcome.value
         ?: return PurchaseOutcome.ErrorOutcome(
            result = BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE)
                .setDebugMessage("Product not found: $productId")
                .build(),
            purchases = PurchaseStage.QueryProductDetails
        )

        val productDetailsParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)

        // Subscriptions use the first offer's token. If there is no offer the token is left unset
        // and the store picks its default.
        if (productDetails.productType == BillingClient.ProductType.SUBS) {
            val offerToken = productDetails.subscriptionOfferDetails
                ?.firstOrNull()
                ?.offerToken
                .orEmpty()

            if (offerToken.isNotEmpty()) {
                productDetailsParamsBuilder.setOfferToken(offerToken)
            }
        }

        val productDetailsParams = productDetailsParamsBuilder.build()

        val billingFlowParamsBuilder = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productDetailsParams))

        // A subscription change needs the token of the purchase it replaces. Without one the call
        // fails with ITEM_NOT_OWNED before any flow starts, and with one the new plan is charged
        // at full price.
        if (chargeOffer != null) {
            if (chargeOffer.purchaseToken.isEmpty()) {
                return PurchaseOutcome.ErrorOutcome(
                    result = BillingResult.newBuilder()
                        .setResponseCode(BillingClient.BillingResponseCode.ITEM_NOT_OWNED)
                        .setDebugMessage("Missing old purchase token for subscription update")
                        .build(),
                    purchases = PurchaseStage.MissingReplacementPurchase
                )
            }

            billingFlowParamsBuilder
                .setProductDetailsParamsList(listOf(productDetailsParams))
                .setSubscriptionUpdateParams(
                    BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                        .setOldPurchaseToken(chargeOffer.purchaseToken)
                        .setSubscriptionReplacementMode(
                            BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.CHARGE_FULL_PRICE
                        )
                        .build()
                )
        }

        // Stores price under "p" and extra under "ex", with "ex" only when it is non-empty, in the
        // profile identifier, and userId in the account identifier. handlePurchase reads these
        // same keys back when the purchase arrives.
        if (purchaseParams != null) {
            val payJson = JSONObject().apply {
                putOpt("p", purchaseParams.price)
                if (purchaseParams.extra.isNotEmpty()) {
                    putOpt("ex", purchaseParams.extra)
                }
            }
            billingFlowParamsBuilder
                .setObfuscatedProfileId(payJson.toString())
                .setObfuscatedAccountId(purchaseParams.userId)
        }

        val billingFlowParams = billingFlowParamsBuilder.build()

        return launchBillingFlow(activity, productDetails, billingFlowParams)
    }

    /**
     * Only an active continuation is resumed. The entry is removed either way, and runCatching
     * swallows a failure to resume, so repeated or late updates for a product id do nothing.
     */
    fun completePurchase(productId: String, outcome: PurchaseOutcome<Purchase>) {
        pendingPurchases.remove(productId)
             ?.takeIf { it.isActive }
             ?.let {
                runCatching {
                    it.resume(outcome)
                }
             }

    }

    /**
     * A purchase covering several products resumes each one's waiting caller with the same
     * outcome.
     */
    fun completePurchases(productId: List<String>, outcome: PurchaseOutcome<Purchase>) {
        productId.forEach { completePurchase(it, outcome) }
    }

    // Connects the billing client if needed, up to five attempts with a growing delay, then runs the block
    suspend fun <T> withConnectionRetry(block: suspend () -> PurchaseOutcome<T>): PurchaseOutcome<T> {
        // When the client is already connected, the block runs directly without taking the lock.
        if (billingClient.isReady) {
            return block()
        }

        var retryCount = 0
        var result: BillingResult

        do {
            // The delay grows with each attempt: 0, 2, 4, 6 and 8 seconds before attempts one to
            // five, so a store that never connects costs about 20 seconds of waiting.
            delay(2_000L * retryCount)

            result = connectionLock.withLock {
                // Checks again inside the lock, so a caller that waited while another one
                // connected skips a second startConnection.
                if (billingClient.isReady) {
                    BillingResult.newBuilder()
                        .setResponseCode(BillingClient.BillingResponseCode.OK)
                        .build()
                } else {
                    suspendCancellableCoroutine<BillingResult> { continuation ->
                        val resumed = AtomicBoolean(false)

                        // BillingConnectionListener resumes this continuation with the result of
                        // the connection attempt. The shared flag lets it resume only once.
                        billingClient.startConnection(
                            BillingConnectionListener(this, continuation, resumed)
                        )
                    }
                }
            }

            retryCount++
        } while (!result.isSuccess && retryCount < 5)


        // After five failed attempts the block never runs and the caller gets the last connection
        // result with stage StoreConnection.
        return if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            PurchaseOutcome.ErrorOutcome(
                result = result,
                purchases = PurchaseStage.StoreConnection
            )
        } else  block()
    }

}
