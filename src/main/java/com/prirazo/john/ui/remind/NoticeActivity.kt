/*
 * Sets up the daily reminder settings screen. initViews attaches a click handler to each control:
 * the back button, the drink, meal, sleep and birthday switches, the drink and meal rows, and the
 * three meal time labels. Every handler is built with this activity. It then starts collecting the
 * view model's setup state and launches a config observer, both in the activity's lifecycleScope.
 * Last, it starts an active partner fetch in the view model's own scope and asks the view model to
 * load the notice list.
 */
package com.prirazo.john.ui.remind

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseBindingActivity
import app.chat2.NoticeDialogAction
import app.chat2.NotifyAlertAction
import app.chat2.ReminderAlertAction
import app.click.ClickBinder.ClickListenerWrapper
import app.click.ClickBinder.bindClick
import app.click.ClickBinder.setUpToolbar
import app.coroutine.launchSafety
import app.velvelin.ActivePartnerFetcher
import app.velvelin.MealConfigSaveHandler
import app.velvelin.MealDialogOpener
import app.velvelin.VelveLinDialogOpener
import app.velvelin.MealToggleAction
import app.velvelin.NoticeCloseListener
import app.velvelin.NoticeConfigObserver
import app.velvelin.NoticeSetupObserver
import app.velvelin.NoticeViewModel
import app.velvelin.ToggleStateNotifier
import com.prirazo.john.databinding.ActivityDailyReminderBinding

class NoticeActivity : BaseBindingActivity<ActivityDailyReminderBinding>() {
    companion object {
        private val counter = 0
    }
    private val shortDelay = 1500

    /** Range of the daily water target, as in RemindWaterDialog. */
    val minWater = 1500
    val maxWater = 2000
    private val longDelay = 2000

    /**
     * Created lazily on first access and kept across configuration changes, so its state outlives
     * a rotated activity.
     */
    val viewModel: NoticeViewModel by viewModels()

    override fun initViews() {
        binding.llTop.setUpToolbar()

        binding.ivReturn.setOnClickListener(NoticeCloseListener(this))

        binding.switchDrink.setOnClickListener(ClickListenerWrapper { NoticeDialogAction(1, this)(it) })
        binding.llDrink.setOnClickListener(ClickListenerWrapper { ReminderAlertAction(1, this)(it) })

        binding.llMeal.bindClick(MealDialogOpener(this))

        binding.tvBreakfastTime.bindClick(MealDialogOpener(this))
        binding.tvLaunchTime.bindClick(NotifyAlertAction(this, 1))
        binding.tvDinnerTime.bindClick(VelveLinDialogOpener( this))
        binding.switchMeal.bindClick(MealConfigSaveHandler(this))

        binding.switchSleep.setOnClickListener(ClickListenerWrapper(ToggleStateNotifier(this)))

        binding.switchBirthday.setOnClickListener(ClickListenerWrapper(MealToggleAction(this)))


        // This collection is cancelled with lifecycleScope when the activity is destroyed.
        lifecycleScope.launchSafety {
            NoticeSetupObserver(this@NoticeActivity)
        }

        lifecycleScope.launchSafety { NoticeConfigObserver(this@NoticeActivity) }

        // Runs in viewModelScope, so a configuration change does not cancel this fetch; it ends
        // only when the view model is cleared.
        viewModel.viewModelScope.launchSafety { ActivePartnerFetcher(viewModel) }

        viewModel.fetchNoticeList()

    }


}
