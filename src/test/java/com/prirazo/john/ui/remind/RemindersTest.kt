/*
 * Daily reminders: the drink switch on the reminder screen is stored on the stand-in, and the
 * start-up refresh then schedules the drink work; the reminder worker run at its time shows the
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
import app.image.UserUtil
import com.prirazo.john.Jobs
import com.prirazo.john.Jobs.waitFor
import com.prirazo.john.databinding.WidgetNotifyViewBinding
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
    fun drinkReminderSwitchedOnIsStoredAndScheduled() {
        Jobs.signInAsGuest()
        val screen = Robolectric.buildActivity(NoticeActivity::class.java).setup().get()
        waitFor { screen.viewModel.config != null }
        assertEquals(false, screen.binding.switchDrink.isSelected)
        screen.binding.switchDrink.performClick()
        val me = StandInState.userByToken(UserUtil.getToken())!!
        waitFor { (me.reminders["drink_enabled"] as? Number)?.toInt() == 1 && screen.viewModel.config?.hydrationEnabled == 1 }
        runBlocking { refreshAlertConfigInternal(screen) }
        val work = WorkManager.getInstance(ctx).getWorkInfosForUniqueWork("DRINK_1").get()
        assertEquals(WorkInfo.State.ENQUEUED, work.single().state)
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
