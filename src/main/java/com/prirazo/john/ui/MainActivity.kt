/*
 * Runs the five-tab main screen and the chain of prompts shown at startup. initializeViews links a
 * ViewPager2 that cannot be swiped to five bottom buttons through selectTab. It then shows either
 * the update dialog or a chain that runs age gate, daily dialog, notification check, and finally
 * the greeting popup and subscription screen. The greeting popup posts a request on FlowBus and
 * waits for a Greeting on eventFlow. onResume adds the pro and recharge dialogs once another
 * activity has been started, and the daily prompts store the time they were shown in both an
 * AppPrefs field and kvStore.
 */
package com.prirazo.john.ui

import app.dialog.DialogHelper
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import android.text.format.DateUtils
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.whenResumed
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.api.UserApiClient
import app.base.ui.BaseBindingDialogFragment
import base.BaseJohnActivity
import app.bus.FlowBus
import app.bus.post
import app.click.bind
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.prirazo.john.bean.Greeting
import com.prirazo.john.databinding.ActivityMainBinding
import com.prirazo.john.databinding.GreetingLayoutBinding
import com.prirazo.john.ui.chat.ConversationActivity
import com.prirazo.john.ui.mine.SubActivity
import com.prirazo.john.ui.remind.refreshAlertConfigInternal
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.soleman.boylove.R
import app.util.CoroutineLauncher
import core.GreetingRequestEvent
import app.coroutine.AppScope
import app.coroutine.launchSafety
import app.mine.dialog.DailyDialog
import app.mine.dialog.DailyProMDialog
import app.mine.dialog.DailyProDialog2
import app.mine.dialog.RechargeEventDialog
import app.helper.AppPrefs
import app.helper.RechargeEventHelper
import app.helper.TaskCenterHelper
import app.home.AgeGateDialog
import app.home.ChatFragment
import app.home.CreateFragment
import app.home.DiscoverFragment
import app.home.HomeFragment
import app.home.MainUpdateDialog
import app.home.MineFragment
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.main.ActivityRefreshCallback
import main.ConsentFailureListener
import main.ConsentSuccessListener
import app.main.MainActivityResultListener
import com.google.firebase.messaging.FirebaseMessaging
import app.text.span.TextFormatter
import app.ActivityLifecycleTracker
import app.image.ToastUtil
import app.image.UserUtil
import app.image.loadImage
import app.image.initSubData
import app.main.getHiGreetingAndShow
import app.main.showProDialog

class MainActivity : BaseJohnActivity<ActivityMainBinding>() {

    /**
     * Set by the first back press and cleared by the second press or by the 2000 ms timer in the
     * back callback, so only two presses inside that window send the task to the background.
     */
    var exitPending = false
    /**
     * Created as a field, so it is registered during construction, before the activity is started,
     * as registerForActivityResult requires; the grant result goes to MainActivityResultListener.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        MainActivityResultListener(this)
    )
    /**
     * Carries the Greeting that showGreeting waits for. It is fetched at creation, while the
     * prompts before the greeting may still be open, so the last one is replayed to a late
     * collector. The two extra buffer slots let emitters continue without suspending, and on
     * overflow the oldest value is dropped, so a slow collector gets the newest greetings.
     */
    val eventFlow = MutableSharedFlow<Greeting>(
        replay = 1,
        extraBufferCapacity = 2,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Set inside the resumed block of showGreeting, so the popup is shown at most once per
     * activity instance.
     */
    var greetingShown: Boolean = false

    companion object {
        const val defaultTab = 0
    }

    init {

        // The key includes the user id, so each account has its own flag; for id 42 the key is
        // "greeting42", and with no userInfo it becomes "greetingnull".
        val showed = "greeting" + AppPrefs.userInfo?.id

        if (!AppPrefs.getKvStore().getMmkv().decodeBool(showed, false)) {
            lifecycleScope.launchSafety() {
                repeatOnLifecycle(Lifecycle.State.CREATED) {
                    getHiGreetingAndShow()
                }
            }
        }
    }

    /**
     * Shows the system prompt at most once, because notifyPermissionShown is set before any
     * prompt. Every path except the pre-13 alert and the case where the permission is granted but
     * notifications are off ends in showGreeting and openSubActivity.
     */
    fun checkNotificationPermission() {
        if (AppPrefs.notifyPermissionShown) {
            showGreeting()
            openSubActivity()
        } else if (!NotificationManagerCompat.from(this@MainActivity)
                .areNotificationsEnabled()
        ) {
            // Stored both in memory and in kvStore, so this branch does not run again, even after
            // a restart.
            AppPrefs.notifyPermissionShown = true
            AppPrefs.getKvStore().put(true, "showedNotifyPermission")
            // POST_NOTIFICATIONS is a runtime permission only from Android 13. If it is already
            // granted while notifications are off, nothing more happens here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    showGreeting()
                    openSubActivity()
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            } else {
                // Before Android 13 there is no runtime request, so a common alert is shown and
                // its confirm button is handled by DialogConfirmListener.
                DialogHelper.showCommonAlert(this@MainActivity) {
                    setTitle(getString(R.string.notify_title))
                    setConfirmButton(callback = DialogConfirmListener(this@MainActivity))
                }
            }
        } else {
            showGreeting()
            openSubActivity()
        }
    }

    /**
     * Members who have not stored is_18_agree see the age gate first. Any dismissal of the age
     * gate, not only an agreement, continues to showDailyDialog.
     */
    fun checkAgreementDialog() {
        if (UserUtil.isMember() && !AppPrefs.getKvStore().getMmkv().decodeBool("is_18_agree", false)) {
            val ageGateDialog = AgeGateDialog()
            ageGateDialog.dismissListener = object : BaseBindingDialogFragment.OnDismissCallback {
                override fun onDismissed() {
                    showDailyDialog()
                }
            }
            ageGateDialog.show(supportFragmentManager)
        } else {
            showDailyDialog()
        }
    }

    /**
     * Runs only for users in a role group, and at most once per calendar day as judged by
     * DateUtils.isToday.
     */
    fun showDailyProDialog() {
        if (UserUtil.isAnyRoleGroup()) {
            if (!DateUtils.isToday(AppPrefs.mainShowDailyProTime)) {
                lifecycleScope.launchSafety() {
                    val reward = CoroutineLauncher.run(5) {
                        UserApiClient.api.getVipStatus(emptyMap())
                    }
                    // The time is recorded only when canReceive is 1. A null reply or any other
                    // value leaves mainShowDailyProTime unchanged, so the check runs again on the
                    // next resume.
                    if (reward?.canReceive == 1) {
                        val curTime = System.currentTimeMillis()
                        AppPrefs.mainShowDailyProTime = curTime
                        AppPrefs.getKvStore().put(curTime, "mainShowDailyProTime")
                        // Role group B gets DailyProDialog2 and every other role group gets
                        // DailyProMDialog.
                        if (UserUtil.isRoleGroupB()) {
                            DailyProDialog2().show(supportFragmentManager)
                        } else {
                            DailyProMDialog().show(supportFragmentManager)
                        }
                    }
                }
            }
        }
    }

    /**
     * 招呼浮窗，每次启动app只允许展示1次
     */
    fun showGreeting() {

        // This early return only blocks calls made after an earlier coroutine has reached the
        // resumed state.
        if (greetingShown) {
            return
        }
        lifecycleScope.launchSafety() {
            whenResumed {
                greetingShown = true

                // The request goes out over the bus, and the answer arrives as the first value
                // emitted to eventFlow, which suspends this coroutine until it comes.
                FlowBus.instance.post(GreetingRequestEvent)
                val result = eventFlow.first()
                if (result != null) {
                    val role = result.roleInfo
                    val rootView = window.decorView as ViewGroup
                    val popupBinding = GreetingLayoutBinding.inflate(layoutInflater, rootView, false)
                    val popupView = popupBinding.root

// 2. 设置布局参数
                    val layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // 15 dp turned into pixels and rounded by adding 0.5 before truncating;
                        // with density 3.0 this gives 45.5, which becomes 45 px. The density comes
                        // from the system display metrics.
                        leftMargin = (Resources.getSystem().displayMetrics.density * 15 + 0.5f).toInt()
                        rightMargin = (15 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                        // With density 2.75, 50 dp gives 138 px; adding a 66 px status bar makes
                        // topMargin 204 px.
                        val topOffset = (50 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                        // 状态栏高度
                        val statusBarHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            // From API 30 the status bar height is read from the window insets.
                            windowManager.currentWindowMetrics.windowInsets
                                .getInsets(WindowInsets.Type.statusBars()).top
                        } else {
                            // On older versions the platform dimen is looked up, and 0 is used
                            // when it is missing.
                            val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
                            if (identifier > 0) resources.getDimensionPixelSize(identifier) else 0
                        }
                        topMargin = topOffset + statusBarHeight
                    }

// 3. 添加到根布局
                    rootView.addView(popupView, layoutParams)

// 4. 显示动画效果（可选）
                    popupView.translationY = -200 * Resources.getSystem().displayMetrics.density + 0.5f
                    // The popup starts about 200 dp above its final place and slides down to
                    // translationY 0.
                    popupView.animate()
                        .translationY(0f)
                        .start()

                    popupBinding.tvReply.text =
                        TextFormatter.format(result.reply, AppPrefs.replyStyle, false)
                    popupBinding.tvName.text = role.name
                    popupBinding.ivAvatar.loadImage(
                        role.avatar, R.drawable.default_avatar
                    )
                    // Tapping the popup opens the conversation for the greeting role's showId.
                    popupView.setOnClickListener {
                        ConversationActivity.ConversationLauncher.launch(result.roleInfo.showId, "")
                    }
                    // The popup stays on screen for 5 seconds while this coroutine suspends. After
                    // that it slides up and removes itself from decorView when the animation ends.
                    delay(5000)
                    popupBinding.root.animate()
                        .translationY(-200 * Resources.getSystem().displayMetrics.density + 0.5f)
                        .withEndAction { rootView.removeView(popupBinding.root) }
                        .start()

                }
            }
        }
    }

    /**
     * Skipped when the dialog was already shown today or the user signed in today; in that case
     * the chain goes straight on to the notification check.
     */
    fun showDailyDialog() {
        if (!DateUtils.isToday(AppPrefs.mainShowDailyTime) &&
            !DateUtils.isToday(AppPrefs.signInTime)
        ) {
            // The time is saved before the dialog is shown, so a crash or dismissal does not bring
            // the dialog back the same day.
            val curTime = System.currentTimeMillis()
            AppPrefs.mainShowDailyTime = curTime
            AppPrefs.getKvStore().put(curTime, "mainShowDailyTime")
            val dailyDialog = DailyDialog()
            dailyDialog.dismissListener = object : BaseBindingDialogFragment.OnDismissCallback {
                override fun onDismissed() {
                    checkNotificationPermission()
                }
            }
            dailyDialog.show(supportFragmentManager)
        } else {
            checkNotificationPermission()
        }
    }

    /**
     * Opens SubActivity as a dialog only for users outside every role group, with no transition
     * animation.
     */
    fun openSubActivity() {
        if (!UserUtil.isAnyRoleGroup()) {
            val intent = Intent(this, SubActivity::class.java)
            intent.putExtras(bundleOf("isDialog" to true))
            startActivity(intent)
            overridePendingTransition(0, 0)
        }
    }

    /**
     * Exactly one icon and label pair is selected for positions 0 to 4, and any other value
     * selects none. onPageSelected also calls this method, so the buttons and the pager stay in
     * step.
     */
    fun selectTab(position: Int) {
        binding.home.isSelected = position == 0
        binding.tvHome.isSelected = position == 0
        binding.discover.isSelected = position == 1
        binding.tvDiscover.isSelected = position == 1
        binding.create.isSelected = position == 2
        binding.tvCreate.isSelected = position == 2
        binding.chat.isSelected = position == 3
        binding.tvChat.isSelected = position == 3
        binding.mine.isSelected = position == 4
        binding.tvMine.isSelected = position == 4

        // Passing false jumps to the page without a smooth scroll.
        binding.viewPager.setCurrentItem(position, false)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // An intent without the position extra returns to the home tab at index 0.
        val position = intent.getIntExtra("position", 0)
        selectTab(position)
    }

    override fun onResume() {
        super.onResume()
        // Runs only after the tracker reports that another activity has started. If the upgrade
        // prompt was shown today, the pro-status check is used; otherwise showProDialog runs in a
        // coroutine that repeats while the activity is at least CREATED.
        if (ActivityLifecycleTracker.isOtherActivityStarted) {
            if (DateUtils.isToday(AppPrefs.mainShowUpgradeTime)) {
                showDailyProDialog()
            } else {
                lifecycleScope.launchSafety() {
                    repeatOnLifecycle(Lifecycle.State.CREATED) {
                        showProDialog()
                    }
                }
            }
            // The recharge dialog needs four things: the feature disabled, a role group, assets
            // from RechargeEventHelper, and no recharge event shown today.
            if (!UserUtil.isFeatureEnabled() && UserUtil.isAnyRoleGroup() &&
                RechargeEventHelper.hasAssets() && !DateUtils.isToday(AppPrefs.rechargeEventTime)
            ) {
                RechargeEventDialog().show(supportFragmentManager)
            }
        }
    }

    override fun onConfigChanged() {
        recreate()
    }

    override fun initializeViews() {
        //登陆参数
        if (!AppPrefs.firstLogin) {
            // The login event is tracked to Adjust only once, because the flag is saved before
            // tracking.
            AppPrefs.firstLogin = true
            AppPrefs.getKvStore().put(true, "first_login")
            Adjust.trackEvent(AdjustEvent("ADJUST_EVENT_TOKEN"))
        }

        // Subscribes the push client to each of the user's fcmTag values; with no userInfo or no
        // tags nothing is subscribed.
        AppPrefs.userInfo?.fcmTag?.forEach {
            FirebaseMessaging.getInstance().subscribeToTopic(it)
        }
        //第一次调用分享检查
        TaskCenterHelper.fetchShareConfig()

        //第一次获取购买平台
        AppScope.scope.launchSafety {
            // Launched in AppScope, not in lifecycleScope, so this fetch is not tied to this
            // activity's lifecycle.
            initSubData()
        }
        // Swiping is turned off, so tabs change only through the bottom buttons and selectTab.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = TabAdapter(this)
        // A limit of 4 with five pages keeps every tab fragment alive beside the current one.
        binding.viewPager.offscreenPageLimit = 4
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectTab(position)
            }
        })
        binding.flHome.bind {
            selectTab(0)
        }

        binding.flDiscover.bind {
            selectTab(1)
        }

        binding.flCreate.bind {
            selectTab(2)
        }

        binding.flChat.bind {
            selectTab(3)
        }
        binding.flMine.bind {
            selectTab(4)
        }

        selectTab(0)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (exitPending) {
                    exitPending = false
                    // moveTaskToBack sends the task to the background and does not finish the
                    // activity.
                    moveTaskToBack(true)
                } else {
                    exitPending = true
                    ToastUtil.showText(getString(R.string.press_to_quite))
                    lifecycleScope.launch {
                        delay(2000)
                        exitPending = false
                    }
                }
            }
        })
        ConsentDebugSettings.Builder(this)
            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
            .addTestDeviceHashedId("")
            .build()
        var params = ConsentRequestParameters.Builder()
            .build()
        var consentInfo = UserMessagingPlatform.getConsentInformation(this)
        // Consent info is refreshed with default parameters, and ConsentSuccessListener and
        // ConsentFailureListener receive the result.
        consentInfo.requestConsentInfoUpdate(
            this,
            params,
            ConsentSuccessListener(consentInfo, this),
            ConsentFailureListener()
        )
        // When guidDetail.up is 1 only the update dialog is shown. Otherwise, including when
        // appConfig or guidDetail is null, the agreement chain starts.
        AppPrefs.appConfig?.guidDetail?.takeIf { it.up == 1 }?.let {
            MainUpdateDialog().apply {
                dismissListener = ActivityRefreshCallback(this@MainActivity)
            }.show(supportFragmentManager)
        } ?: checkAgreementDialog()
        try {
            // This return leaves initializeViews before the alert config job starts, so the job
            // runs only while the feature flag is off.
            if (UserUtil.isFeatureEnabled()) return
            lifecycleScope.launchSafety() {
                repeatOnLifecycle(Lifecycle.State.CREATED) {
                    refreshAlertConfigInternal(this@MainActivity)
                }
            }
        } catch (e: Throwable) {
            // 忽略异常
        }
    }

    /**
     * Builds one fragment per position. Every position from 4 upward falls into the else branch
     * and gets MineFragment.
     */
    inner class TabAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

        override fun getItemCount(): Int = 5

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> HomeFragment()
                1 -> DiscoverFragment()
                2 -> CreateFragment()
                3 -> ChatFragment()
                else -> MineFragment()
            }
        }

    }
}
