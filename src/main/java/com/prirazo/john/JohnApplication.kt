/*
 * Handles in-app purchase callbacks and sets up the app's services when the application starts. A
 * purchase update waits one second, sends the order to verifyOrder, refreshes user info and may
 * show an upgrade toast. A restored purchase sends its revenue to Adjust, to Firebase Analytics and
 * to the Facebook app-events logger, then to the subscription events when the params are flagged
 * enabled. initialize wires up storage, billing, referrer, subscription, language and config work,
 * then Adjust and the time-zone rules. newImageLoader builds Coil's image loader with the default
 * components, a memory cache and a disk cache.
 */
package com.prirazo.john

import android.os.Build
import android.os.Bundle
import android.os.StatFs
import app.api.SystemApiClient
import app.context.AppContext
import app.context.AppContextHolder
import base.BaseApplication
import app.billing.PurchaseParams
import app.bus.FlowBus
import app.bus.post
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.android.billingclient.api.Purchase
import com.google.firebase.analytics.FirebaseAnalytics
import com.soleman.boylove.R
import com.tencent.mmkv.MMKV
import app.coroutine.AppScope
import app.coroutine.launchSafety
import app.billing3.GooglePlayManager
import helper.CRViewModel
import app.util.NotificationSettingsHelper
import io.glassfy.androidsdk.database.PurchaseDatabase
import java.io.File
import java.math.BigDecimal
import java.util.Currency
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ActivityLifecycleTracker
import app.LanguageInitCoroutine
import log.LogUtil
import app.helper.AppPrefs
import app.billing.PurchaseListener
import app.referrer.InstallReferrerInit
import scopes.ScopeContext
import app.login.callbacks.SyncUserConfigJob
import util.AppSingleton
import app.image.SubHelper
import app.image.initSubData
import coil.ComponentRegistry
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.disk.DiskCache
import coil.memory.MemoryCache
import com.facebook.appevents.AppEventsLogger
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.jakewharton.threetenabp.AndroidThreeTen
import app.image.ToastUtil
import app.image.UserUtil

/**
 * PurchaseListener callbacks take two paths: updates go to processPurchase, which verifies the
 * order and toasts, and restores go to reportPurchase, which only reports revenue.
 */
class JohnApplication : BaseApplication(), PurchaseListener, ImageLoaderFactory {

    companion object {

        /**
         * Nothing happens when purchaseParams.tag is empty. Any Throwable from the delay, the
         * verify call or the toast step lands in the catch block, which refreshes user info and
         * runs the same VIP check again. A failed verify can therefore still show the toast if the
         * server already marks the user as VIP.
         */
        suspend fun processPurchase(application: JohnApplication, purchase: Purchase, purchaseParams: PurchaseParams) {
            try {
                if (purchaseParams.tag.isNotEmpty()) {
                    delay(1000)
                    // The request type is 5 for enabled params and 0 otherwise.
                    SystemApiClient.api.verifyOrder(
                        mapOf(
                            "sku_id" to purchaseParams.tag,
                            "purchases_token" to purchase.purchaseToken,
                            "package" to application.packageName,
                            "type" to if (purchaseParams.enabled) 5 else 0
                        )
                    )
                    UserUtil.syncUser()
                    // The toast needs both the enabled flag and a VIP userInfo after the refresh,
                    // so a non-VIP or null userInfo shows nothing.
                    if (purchaseParams.enabled && AppPrefs.userInfo?.isVip() == true) {
                        FlowBus.post(CRViewModel())
                        val text = application.getString(
                            R.string.pro_upgrade_completed,
                            if (UserUtil.isRoleGroupB()) {
                                // This integer division gives 150, so the format argument is 150
                                // for role group B and 500 for everyone else.
                                1500 / 10
                            } else {
                                500
                            }
                        )
                        ToastUtil.showText(text)
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                // This refresh is outside any try, so an exception here propagates to the caller
                // of processPurchase.
                UserUtil.syncUser()
                if (purchaseParams.enabled && AppPrefs.userInfo?.isVip() == true) {
                    FlowBus.post(CRViewModel())
                    val text = application.getString(
                        R.string.pro_upgrade_completed,
                        if (UserUtil.isRoleGroupB()) {
                            1500 / 10
                        } else {
                            500
                        }
                    )
                    ToastUtil.showText(text)
                }
            }
        }

        suspend fun reportPurchase(application: JohnApplication, purchase: Purchase, purchaseParams: PurchaseParams) {
            // The purchase database is looked up by purchase token, and the result is only written
            // to the debug log.
            val hasVerifiedPurchase = PurchaseDatabase.a(application).a().b(purchase.purchaseToken)
            LogUtil.debug("onEventReport: hasVerifiedPurchase = $hasVerifiedPurchase")
            val tag = purchaseParams.tag
            val price = purchaseParams.price.toDouble()
            val event = AdjustEvent("u0k9xw")
            // The revenue is always tagged as USD, whatever currency the store charged.
            event.setRevenue(price, "USD")
            Adjust.trackEvent(event)

            val purchaseParamBundle = Bundle()
            // The transaction id is the current time in milliseconds, so reporting the same
            // purchase twice sends two different ids.
            purchaseParamBundle.putString("transaction_id", System.currentTimeMillis().toString())
            purchaseParamBundle.putString("currency", "USD")
            purchaseParamBundle.putDouble("value", price)

            val items = Bundle().apply {
                putString("item_id", tag)
                putString("item_name", tag)
            }
            val itemsBundleArray = arrayListOf<Bundle>()
            itemsBundleArray.add(items)
            purchaseParamBundle.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, itemsBundleArray)

            FirebaseAnalytics.getInstance(application).logEvent(
                FirebaseAnalytics.Event.PURCHASE,
                purchaseParamBundle
            )

            // The nested catches swallow every failure of the logger, so the subscription
            // reporting below still runs.
            try {
                val logger = AppEventsLogger.newLogger(application)
                val amount = BigDecimal(price)
                val currency = Currency.getInstance("USD")
                // skipped while the logger is flagged as crashing
                if (!CrashShieldHandler.isObjectCrashing(logger)) {
                    try {
                        if (!CrashShieldHandler.isObjectCrashing(AppEventsLogger::class.java)) {
                            try {
                                logger.logPurchase(amount, currency)
                            } catch (e: Throwable) {
                                CrashShieldHandler.handleThrowable(e, AppEventsLogger::class.java)
                            }
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, logger)
                    }
                }
            } catch (ignore: Throwable) {
            }

            // Subscription revenue is reported only for params flagged enabled, and its failures
            // are ignored.
            if (purchaseParams.enabled) {
                try {
                    reportSubscriptionRevenue(purchaseParams.tag, purchaseParams.price.toDouble())
                } catch (ignore: Throwable) {
                }
            }
        }

        /**
         * The Adjust event is always sent. The Firebase and logger events are sent only when
         * productId matches a known subscription SKU.
         */
        fun reportSubscriptionRevenue(productId: String, price: Double) {
            val event = AdjustEvent("fxrm86")
            event.setProductId(productId)
            event.setRevenue(price, "USD")
            Adjust.trackEvent(event)

            // Subscription Event
            val eventName = when (productId) {
                // The branches are checked in order. If no subDatas entry has type 9, firstOrNull
                // gives null, and a non-null productId never equals null, so the check falls
                // through to type 8 and then to the empty name.
                AppPrefs.subDatas.firstOrNull { it.type == 9 }?.skuId -> {
                    "Weekly Subscription"
                }

                AppPrefs.subDatas.firstOrNull { it.type == 8 }?.skuId -> {
                    "Monthly Subscription"
                }

                else -> ""
            }
            // An unmatched productId returns here after the Adjust event. For example, a SKU
            // matching neither type 9 nor type 8 sends no Firebase or logger event.
            if (eventName.isEmpty()) return

            val purchaseParamBundle = Bundle()
            purchaseParamBundle.putString("transaction_id", System.currentTimeMillis().toString())
            purchaseParamBundle.putString("currency", "USD")
            purchaseParamBundle.putDouble("value", price)

            val items = Bundle().apply {
                putString("item_id", productId)
                putString("item_name", productId)
            }
            val itemsBundleArray = arrayListOf<Bundle>()
            itemsBundleArray.add(items)
            purchaseParamBundle.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, itemsBundleArray)

            FirebaseAnalytics.getInstance(AppContext.appContext).logEvent(
                eventName,
                purchaseParamBundle
            )

            try {
                val logger = AppEventsLogger.newLogger(AppContext.appContext)
                val bundle = Bundle()
                // The price is passed under _valueToSum, with the USD currency code beside it.
                bundle.putDouble("_valueToSum", price)
                bundle.putString("fb_currency",
                    Currency.getInstance("USD").currencyCode
                )
                logger.logEvent(eventName, bundle)
            } catch (ignore: Throwable) {
            }
        }
    }

    override suspend fun onPurchaseUpdated(purchase: Purchase, params: PurchaseParams) {
        processPurchase(this, purchase, params)
    }

    override suspend fun onPurchaseRestored(purchase: Purchase, params: PurchaseParams) {
        reportPurchase(this, purchase, params)
    }

    override fun initialize() {
        AppSingleton.instance
        MMKV.initialize(this)
        NotificationSettingsHelper.init(this, AppPrefs.imageAnim)
        // GooglePlayManager's application and context are set before connect is launched, so the
        // coroutine sees them.
        GooglePlayManager.init(this)
        GooglePlayManager.scope.launch {
            GooglePlayManager.connect()
        }
        AppContextHolder.application = this
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker)
        // The install referrer is fetched only while none has been stored.
        if (AppPrefs.installRefers.isEmpty()) {
            AppScope.scope.launchSafety {
                InstallReferrerInit.fetchAndRecord()
            }
        }

        val subInitCoroutine = SubHelper.syncJob
        // A new subscription sync starts only when there is no job or the previous one is no
        // longer active, which keeps syncs from running in parallel.
        if (subInitCoroutine == null || !subInitCoroutine.isActive) {
            SubHelper.syncJob = AppScope.scope.launchSafety(Dispatchers.IO + ScopeContext.create()) {
                initSubData()
            }
        }

        AppScope.scope.launchSafety {
            LanguageInitCoroutine.init()
        }

        AppScope.scope.launchSafety(Dispatchers.IO) {
            SyncUserConfigJob().run()
        }

        val config = AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_PRODUCTION)
        Adjust.onCreate(config)
        Adjust.trackEvent(AdjustEvent("7zlprz"))

        // the time-zone rules initializer is installed only on the first call; it throws if the
        // rules were already initialized or an initializer was already set.
        AndroidThreeTen.init(this)
    }

    /**
     * The builder keeps the default component lists and adds the animated-image decoder only
     * while the image-animation setting (AppPrefs.imageAnim) is on; the settings screen resets the
     * loader when it is toggled.
     */
    override fun newImageLoader(): ImageLoader {
        val builder = ImageLoader.Builder(this)
        val components = ComponentRegistry().newBuilder()
        if (AppPrefs.imageAnim) {
            // API 28 and above get the ImageDecoder-based GIF decoder; older versions get GifDecoder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                components.add(ImageDecoderDecoder.Factory())
            } else {
                components.add(GifDecoder.Factory())
            }
        }
        // The default components plus that decoder replace the builder's components.
        builder.components(components.build())
        val memoryCacheBuilder = MemoryCache.Builder(this)
        // The memory cache size factor is set to 0.31.
        memoryCacheBuilder.maxSizePercent(0.31)
        builder.memoryCache(memoryCacheBuilder.build())
        val file = File(cacheDir, AppContext.appContext.getString(R.string.app_name))
        // The result of mkdir is ignored, so an existing directory is reused as it is.
        file.mkdir()
        val stat = StatFs(file.absolutePath)
        // disk cache sized to the total space of the cache volume
        val totalFile = stat.blockSizeLong * stat.blockCountLong
        val diskCacheBuilder = DiskCache.Builder()
        diskCacheBuilder.directory(file)
        diskCacheBuilder.maxSizePercent(1.0)
        // require throws IllegalArgumentException when the volume reports zero total bytes, so b
        // fails rather than build a zero-sized disk cache.
        require(totalFile > 0L) { "size must be > 0." }
        diskCacheBuilder.maxSizeBytes(totalFile)
        builder.diskCache(diskCacheBuilder.build())
        return builder.build()
    }
}
