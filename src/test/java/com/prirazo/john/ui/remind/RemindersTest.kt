/*
 * Daily reminders: the drink and meal switches on the reminder screen are stored on the stand-in
 * (the meal switch with the default times, the drink one with the default goal); a meal time turned
 * on the wheels is saved and shown again (noon as 12:00 PM), and the start-up refresh then schedules
 * the drink and meal work, the birthday reminder on the birthday and the period's "starts soon" two
 * days before the next start; the reminder worker run at its time shows the
 * in-app panel with the reminder's words while the app is in front, and otherwise posts a
 * notification with those words whose tap opens the partner's chat.
 */
package com.prirazo.john.ui.remind

import android.Manifest
import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.view.View
import androidx.work.Configuration
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import app.api.GirlApiClient
import app.api.UserApiClient
import app.helper.AppPrefs
import app.helper.CycleCalendar
import app.image.UserUtil
import app.velvelin.RemindMealDialog
import com.prirazo.john.Jobs
import com.prirazo.john.Jobs.waitFor
import com.prirazo.john.databinding.DialogRemindMealBinding
import com.prirazo.john.databinding.PopMealTimeBinding
import com.prirazo.john.databinding.WidgetNotifyViewBinding
import com.prirazo.john.ui.MainActivity
import com.prirazo.john.ui.chat.ConversationActivity
import com.soleman.boylove.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDate
import stubs.server.StandInState
import java.util.UUID
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class RemindersTest {

    private val ctx get() = RuntimeEnvironment.getApplication()
    /** WorkManager as its test helper sets it up (one per run, as ReminderScheduler keeps the first): an in-memory queue that runs nothing by itself. */
    @Before
    fun workManager() = WorkManagerImpl.setDelegate(testWorkManager)

    companion object {
        val executor = Executors.newSingleThreadExecutor()
        val testWorkManager by lazy {
            Class.forName("androidx.work.impl.WorkManagerImplExtKt")
                .getMethod("createTestWorkManager", android.content.Context::class.java, Configuration::class.java, TaskExecutor::class.java)
                .invoke(null, RuntimeEnvironment.getApplication(), Configuration.Builder().build(), WorkManagerTaskExecutor(executor)) as WorkManagerImpl
        }
    }

    @Test
    fun drinkAndMealSwitchesAreStoredAndScheduled() {
        Jobs.signInAsGuest()
        val screen = Robolectric.buildActivity(NoticeActivity::class.java).setup().get()
        waitFor { screen.viewModel.config != null }
        assertEquals(false, screen.binding.switchDrink.isSelected)
        Jobs.tap(screen.binding.switchDrink)
        val me = StandInState.userByToken(UserUtil.getToken())!!
        waitFor { (me.reminders["drink_enabled"] as? Number)?.toInt() == 1 && screen.viewModel.config?.hydrationEnabled == 1 }
        assertEquals(1800, (me.reminders["drink_goal"] as Number).toInt())
        // The meal switch alone, before any meal time is set, saves the default times.
        screen.binding.switchMeal.performClick()
        waitFor { screen.viewModel.config?.velveLinEnabled == 1 }
        assertEquals(listOf("08:00", "12:00", "18:00"), listOf("breakfast_time", "lunch_time", "dinner_time").map { me.reminders[it] })
        // A breakfast time turned on the wheels is saved and shown again; noon shows as 12:00 PM.
        fun mealDialog(): DialogRemindMealBinding {
            Jobs.tap(screen.binding.llMeal)
            return screen.supportFragmentManager.fragments.filterIsInstance<RemindMealDialog>().single().binding
        }
        mealDialog().run {
            assertEquals("12:00" to true, noonTime.text.toString() to noonPm.isSelected)
            Jobs.tap(morningTime)
            val popup = shadowOf(ctx).latestPopupWindow
            PopMealTimeBinding.bind(popup.contentView).run { hourPicker.setSelectedItemPosition(6); minutePicker.setSelectedItemPosition(20) }
            popup.dismiss()
            Jobs.tap(save)
        }
        waitFor { me.reminders["breakfast_time"] == "07:20" && screen.viewModel.config?.morningMealTime == "07:20" }
        assertEquals("07:20" to true, mealDialog().run { morningTime.text.toString() to morningAm.isSelected })
        // The birthday reminder falls on the month and day, the period's "starts soon" two days before the next
        // start that the calendar forecasts, here with the last month not logged.
        runBlocking { UserUtil.syncUserInfo { birthday = LocalDate.now().minusYears(28).toString() } }
        Jobs.tap(screen.binding.switchBirthday)
        waitFor { screen.viewModel.config?.anniversaryEnabled == 1 }
        val cycleStart = LocalDate.now().minusDays(2 * AppPrefs.periodConfig.periodDays - 2L)
        runBlocking { UserApiClient.api.addPeriodHistory(mapOf("start" to cycleStart.toString(), "end" to cycleStart.plusDays(4).toString())) }
        // The main screen's start-up refresh, with the period calendar not loaded, as in a new process.
        assertTrue(CycleCalendar.periods.value.isEmpty())
        Robolectric.buildActivity(MainActivity::class.java).setup()
        for (type in listOf("DRINK_1", "BREAKFAST", "LUNCH", "DINNER", "BIRTHDAY", "FEMCARE_1")) {
            waitFor { WorkManager.getInstance(ctx).getWorkInfosForUniqueWork(type).get().singleOrNull()?.state == WorkInfo.State.ENQUEUED }
        }
    }

    @Test
    fun reminderWorkerShowsThePanelInFrontAndOtherwiseNotifiesWithItsWords() {
        Jobs.signInAsGuest()
        val partner = StandInState.characters.keys.first()
        runBlocking { GirlApiClient.api.setCp(mapOf("role_id" to partner)) }
        shadowOf(ctx).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val notifications = shadowOf(ctx.getSystemService(NotificationManager::class.java))
        fun runWorker(type: String) {
            val params = WorkerParameters(UUID.randomUUID(), workDataOf("REMIND_TYPE" to type, "TARGET_TIME" to "12:00"), emptyList(),
                WorkerParameters.RuntimeExtras(), 0, 0, executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
                ProgressUpdater { _, _, _ -> throw UnsupportedOperationException() },
                ForegroundUpdater { _, _, _ -> throw UnsupportedOperationException() })
            runBlocking { AlertTaskExecutor(ctx, params).doWork() }
        }

        // In front: the reminder screen shows the in-app panel with the lunch words.
        val screen = Robolectric.buildActivity(NoticeActivity::class.java).setup().get()
        runWorker("LUNCH")
        val panel = WidgetNotifyViewBinding.bind(screen.notifyView!!.getChildAt(0))
        waitFor { screen.notifyView!!.visibility == View.VISIBLE && panel.c.visibility == View.VISIBLE }
        assertEquals(ctx.getString(R.string.notify_meal), panel.j.text.toString())
        assertTrue(notifications.allNotifications.isEmpty())

        // In the background: a notification with the drink words, whose tap opens the partner's chat.
        shadowOf(ctx.getSystemService(ActivityManager::class.java)).setProcesses(emptyList())
        runWorker("DRINK_2")
        waitFor { notifications.allNotifications.isNotEmpty() }
        val posted = notifications.allNotifications.single()
        assertEquals(ctx.getString(R.string.notify_drink), posted.extras.getString(Notification.EXTRA_TEXT))
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(ConversationActivity::class.java.name, tap.component!!.className)
        assertEquals(partner to "drink_2", tap.getIntExtra("bot_id", 0) to tap.getStringExtra("convey_code"))
        assertEquals(WorkInfo.State.ENQUEUED, WorkManager.getInstance(ctx).getWorkInfosForUniqueWork("DRINK_2").get().single().state)
    }
}
