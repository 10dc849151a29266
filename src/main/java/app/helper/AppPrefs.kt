/*
 * Keeps the app's settings and saved state in MMKV, with each property bound to one storage key.
 * Most properties read their key once, when the object is first used, into a backing field; their
 * setters update that field and then write the value through. Other properties have no field, so
 * every get reads the store again and every set only writes. Objects are stored as Moshi JSON
 * strings, numbers and flags as native MMKV values, and the bubble style as its resource name.
 * Every access goes through getKvStore.
 */
package app.helper

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.context.AppContext
import app.bubble.BubbleStyle
import app.image.KeyChangeListener
import app.image.MmkvStorage
import app.json.MoshiFactory
import app.json.TypeReference
import com.prirazo.john.bean.AdConfig
import com.prirazo.john.bean.AppConfig
import com.prirazo.john.bean.AppLanguage
import com.prirazo.john.bean.NotificationState
import com.prirazo.john.bean.PeriodConfig
import com.prirazo.john.bean.SubData
import com.prirazo.john.ui.chat.style.RoleDialogueStyle
import com.prirazo.john.ui.chat.style.UserDialogueStyle
import com.dornetra.chat_base.data.UserInfoData
import com.tencent.mmkv.MMKV

object AppPrefs {

    /**
     * Parses the receiver into T with a Moshi adapter for T's class. Any parse failure is caught
     * and becomes null, so callers can fall back to a default with the elvis operator.
     */
    private inline fun <reified T> String.fromJson(): T? =
        runCatching { MoshiFactory.createMoshi().adapter(T::class.java).fromJson(this) }.getOrNull()

    /**
     * Serializes the receiver with the adapter for its reified class. A failure is caught and the
     * result is "", which is then written as the stored value.
     */
    private inline fun <reified T> T.toJson(): String =
        runCatching { MoshiFactory.createMoshi().adapter(T::class.java).toJson(this) }.getOrDefault("")

    /**
     * Read only once, when the object is first used. Later reads return the cached field, so a
     * write to this key that skips the setter is not seen until the process restarts.
     */
    var adConfig: AdConfig =
        (getKvStore().mmkv.decodeString("adConfig", "") as String).fromJson<AdConfig>()
            ?: AdConfig()
        set(value) {
            // The field is updated before the write, so the new value is returned at once even
            // though the store is written separately.
            field = value
            getKvStore().put(value.toJson(), "adConfig")
        }
    /**
     * There is no backing field, so each get parses the stored JSON again and yields null when
     * nothing usable is stored.
     */
    var appConfig: AppConfig?
        @JvmName("appConfigValue") get() = (getKvStore().mmkv.decodeString("app_config", "") as String).fromJson<AppConfig>()
        set(value) {
            getKvStore().put(value.toJson(), "app_config")
        }

    /**
     * The four notification states below share one pattern: each has its own key and is parsed
     * again on every read.
     */
    var drankState: NotificationState?
        get() = (getKvStore().mmkv.decodeString("drank_save", "") as String).fromJson<NotificationState>()
        set(value) {
            getKvStore().put(value.toJson(), "drank_save")
        }

    var mealState: NotificationState?
        get() = (getKvStore().mmkv.decodeString("meal_save", "") as String).fromJson<NotificationState>()
        set(value) {
            getKvStore().put(value.toJson(), "meal_save")
        }

    var sleepState: NotificationState?
        get() = (getKvStore().mmkv.decodeString("sleep_save", "") as String).fromJson<NotificationState>()
        set(value) {
            getKvStore().put(value.toJson(), "sleep_save")
        }
    var birthdayState: NotificationState?
        get() = (getKvStore().mmkv.decodeString("birthday_save", "") as String).fromJson<NotificationState>()
        set(value) {
            getKvStore().put(value.toJson(), "birthday_save")
        }
    /**
     * Each get builds a new instance, from the JSON or from PeriodConfig(). Changes made to the
     * returned object are not stored until it is assigned back through the setter.
     */
    var periodConfig: PeriodConfig
        get() = (getKvStore().mmkv.decodeString("periodConfig", "") as String).fromJson<PeriodConfig>()
            ?: PeriodConfig()
        set(value) {
            getKvStore().put(value.toJson(), "periodConfig")
        }

    /**
     * The TypeReference keeps the generic List<SubData> type so Moshi can build the element
     * adapter. A null or failed parse gives an empty list.
     */
    var subDatas: List<SubData>
        get() {
            val json = getKvStore().mmkv.decodeString("subDatas", "") as String
            return runCatching {
                MoshiFactory.createMoshi()
                    .adapter<List<SubData>>(object : TypeReference<List<SubData>>() {}.type)
                    .fromJson(json)
            }.getOrNull() ?: emptyList()
        }
        set(value) {
            getKvStore().put(value.toJson(), "subDatas")
        }

    /**
     * Timestamps and counters like this one are cached from their key, with 0 if the key is
     * missing. The setter persists each change.
     */
    var signInTime: Long = getKvStore().mmkv.decodeLong("signInTime", 0)
        set(value) {
            field = value
            getKvStore().put(value, "signInTime")
        }

    var mainShowDailyTime: Long = getKvStore().mmkv.decodeLong("mainShowDailyTime", 0)
        set(value) {
            field = value
            getKvStore().put(value, "mainShowDailyTime")
        }

    var mainShowUpgradeTime: Long = getKvStore().mmkv.decodeLong("mainShowUpgradeTime", 0)
        set(value) {
            field = value
            getKvStore().put(value, "mainShowUpgradeTime")
        }

    var mainShowDailyProTime: Long = getKvStore().mmkv.decodeLong("mainShowDailyProTime", 0)
        set(value) {
            field = value
            getKvStore().put(value, "mainShowDailyProTime")
        }

    /**
     * Writing showNormalCount++ runs the setter, so a count of 2 becomes 3 both in memory and in
     * the store.
     */
    var showNormalCount: Int = getKvStore().mmkv.decodeInt("showNormalCount", 0)
        set(value) {
            field = value
            getKvStore().put(value, "showNormalCount")
        }
    var hasShowFreeChatPro: Boolean = getKvStore().mmkv.decodeBool("hasShowFreeChatPro", false)
        set(value) {
            field = value
            getKvStore().put(value, "hasShowFreeChatPro")
        }
    var showBugCount: Int = getKvStore().mmkv.decodeInt("showBugCount", 0)
        set(value) {
            field = value
            getKvStore().put(value, "showBugCount")
        }

    var showChatTime: Long = getKvStore().mmkv.decodeLong("showChatTime", 0)
        set(value) {
            field = value
            getKvStore().put(value, "showChatTime")
        }

    var lastShowBuyPageTime: Long = getKvStore().mmkv.decodeLong("lastShowBuyPageTime", 0)
        set(value) {
            field = value
            getKvStore().put(value, "lastShowBuyPageTime")
        }

    var lastShowNormalTime: Long = getKvStore().mmkv.decodeLong("lastShowNormalTime", 0)
        set(value) {
            field = value
            getKvStore().put(value, "lastShowNormalTime")
        }

    init {
        // The stored check-in day is read here, but its value is not kept
        getKvStore().mmkv.decodeInt("currentCheckInDay", 1)
    }

    var firstLogin: Boolean = getKvStore().mmkv.decodeBool("first_login", false)
        set(value) {
            field = value
            getKvStore().put(value, "first_login")
        }
    var showPreviewGuide: Boolean = getKvStore().mmkv.decodeBool("showPreviewGuide", false)
        set(value) {
            field = value
            getKvStore().put(value, "showPreviewGuide")
        }

    var imageAnim: Boolean = getKvStore().mmkv.decodeBool("imageAnim", true)
        set(value) {
            field = value
            getKvStore().put(value, "imageAnim")
        }

    var notifyPermissionShown: Boolean = getKvStore().mmkv.decodeBool("showedNotifyPermission", false)
        set(value) {
            field = value
            getKvStore().put(value, "showedNotifyPermission")
        }
    var remindRegenerate: Boolean = getKvStore().mmkv.decodeBool("remind_regenerate", false)
        set(value) {
            field = value
            getKvStore().put(value, "remind_regenerate")
        }

    var umpConsent: Boolean = getKvStore().mmkv.decodeBool("ump", false)
        set(value) {
            field = value
            getKvStore().put(value, "ump")
        }

    var notifyPeriodTime: Long = getKvStore().mmkv.decodeLong("notifyPeriodTime", 0)
        set(value) {
            field = value
            getKvStore().put(value, "notifyPeriodTime")
        }

    var rechargeEventTime: Long = getKvStore().mmkv.decodeLong("rechargeEventTime", 0)
        set(value) {
            field = value
            getKvStore().put(value, "rechargeEventTime")
        }

    /**
     * Reading this default calls AppContext.get(), so the app context must be ready before
     * AppPrefs is first touched, because every initializer runs at that moment.
     */
    var appLanguage: AppLanguage =
        (getKvStore().mmkv.decodeString("app_language", "") as String).fromJson<AppLanguage>()
            ?: AppLanguage("en", AppContext.get().getString(com.soleman.boylove.R.string.en))
        set(value) {
            field = value
            getKvStore().put(value.toJson(), "app_language")
        }

    /**
     * Uses its own key but the same English fallback as appLanguage, so the two languages can be
     * set apart.
     */
    var robotLanguage: AppLanguage =
        (getKvStore().mmkv.decodeString("robot_language", "") as String).fromJson<AppLanguage>()
            ?: AppLanguage("en", AppContext.get().getString(com.soleman.boylove.R.string.en))
        set(value) {
            field = value
            getKvStore().put(value.toJson(), "robot_language")
        }

    /**
     * Matches the stored resource name against the known styles. For example, a stored
     * Bubble3Style.resourceName gives Bubble3Style, while a missing key or an unknown name
     * gives BubbleDefaultStyle.
     */
    var bubbleStyle: BubbleStyle =
        when (getKvStore().mmkv.decodeString("bubble", BubbleStyle.BubbleDefaultStyle.resourceName) as String) {
            BubbleStyle.Bubble1Style.resourceName -> BubbleStyle.Bubble1Style
            BubbleStyle.Bubble2Style.resourceName -> BubbleStyle.Bubble2Style
            BubbleStyle.Bubble3Style.resourceName -> BubbleStyle.Bubble3Style
            BubbleStyle.Bubble4Style.resourceName -> BubbleStyle.Bubble4Style
            BubbleStyle.Bubble5Style.resourceName -> BubbleStyle.Bubble5Style
            BubbleStyle.Bubble6Style.resourceName -> BubbleStyle.Bubble6Style
            else -> BubbleStyle.BubbleDefaultStyle
        }
        set(value) {
            field = value
            // Only the resource name is stored, not JSON, which is why the initializer above maps
            // names back to styles.
            getKvStore().put(value.resourceName, "bubble")
        }

    /**
     * Falls back to RoleDialogueStyle() when the stored JSON is missing or cannot be parsed. The
     * user-side style below works the same way under its own key.
     */
    var replyStyle: RoleDialogueStyle =
        (getKvStore().mmkv.decodeString("reply_style", "") as String).fromJson<RoleDialogueStyle>()
            ?: RoleDialogueStyle()
        set(value) {
            field = value
            getKvStore().put(value.toJson(), "reply_style")
        }

    var questionStyle: UserDialogueStyle =
        (getKvStore().mmkv.decodeString("question_style", "") as String).fromJson<UserDialogueStyle>()
            ?: UserDialogueStyle()
        set(value) {
            field = value
            getKvStore().put(value.toJson(), "question_style")
        }

    var momentNew: Boolean = getKvStore().mmkv.decodeBool("momentNew", false)
        set(value) {
            field = value
            getKvStore().put(value, "momentNew")
        }

    /**
     * Not cached, so each read returns the latest stored token, including one written by other
     * code through the store.
     */
    var firebaseToken: String
        get() = getKvStore().mmkv.decodeString("firebase_token", "") as String
        set(value) {
            getKvStore().put(value, "firebase_token")
        }


    var installRefers: String
        get() = getKvStore().mmkv.decodeString("install_refers", "") as String
        set(value) {
            getKvStore().put(value, "install_refers")
        }

    /**
     * Kept under the key "loginer" and parsed again on every read.
     */
    var userInfo: UserInfoData?
        @JvmName("userInfoValue") get() = (getKvStore().mmkv.decodeString("loginer", "") as String).fromJson<UserInfoData>()
        set(value) {
            getKvStore().put(value.toJson(), "loginer")
        }
    /**
     * Reads and writes the key "hasSaveBirth" directly, with no backing field.
     */
    var hasSavedBirth: Boolean
        get() = getKvStore().mmkv.decodeBool("hasSaveBirth", false)
        set(value) {
            getKvStore().put(value, "hasSaveBirth")

        }

    /**
     * Registers the listener on the shared store and ties its removal to the lifecycle's destroy
     * event, so callers never have to unregister it by hand.
     */
    fun bindLifecycle(lifecycle: Lifecycle, listener: KeyChangeListener) {
        getKvStore().listeners.add(listener)
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                // Without this removal the store's listener collection would keep holding the
                // listener, and through it the destroyed owner.
                getKvStore().listeners.remove(listener)
            }
        })
    }

    /**
     * Cached from its key like the other fields, with "" when the key is missing.
     */
    var defaultCoShotImage: String = getKvStore().mmkv.decodeString("defaultCoShotImage", "") as String
        set(value) {
            field = value
            getKvStore().put(value, "defaultCoShotImage")
        }

    /**
     * Returns the single lazily built MmkvStorage instance. Every property initializer calls this
     * during object setup, so it must work before any other member is used.
     */
    /** The accessor forms several screens call: the same as reading appConfig / userInfo. */
    fun getAppConfig(): AppConfig? = appConfig

    fun getUserInfo(): UserInfoData? = userInfo

    val kvStore: MmkvStorage
        @JvmName("kvStoreValue") get() = getKvStore()

    fun store(): MmkvStorage = getKvStore()

    fun getKvStore(): MmkvStorage {
        return MmkvStorage.lazyInstance.value.apply {
            // The default MMKV instance is assigned again on every call, so all keys above live in
            // that default instance.
            mmkv = MMKV.defaultMMKV()
        }
    }
}
