/*
 * The startup prompts of the main screen on a member's first start, in their order: the age gate,
 * once agreed, gives way to the daily check-in; closing that asks for the notification permission
 * (notifications are off), shows the first-login greeting from the server and offers the
 * subscription page as a dialog. The next start the same day shows neither the age gate nor the
 * daily dialog again.
 */
package com.prirazo.john.ui

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.widget.TextView
import app.home.AgeGateDialog
import app.image.UserUtil
import app.mine.dialog.DailyDialog
import com.prirazo.john.Jobs
import com.prirazo.john.Jobs.waitFor
import com.prirazo.john.ui.mine.SubActivity
import com.soleman.boylove.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInState
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartupChainTest {

    @Test
    fun ageGateThenDailyThenPermissionGreetingAndOffer() {
        Jobs.signInAsGuest()
        runBlocking { UserUtil.syncUserInfo { nsfw = 1 } }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fm = activity.supportFragmentManager
        waitFor { fm.fragments.any { it is AgeGateDialog } }
        assertTrue(fm.fragments.none { it is DailyDialog })
        (fm.fragments.first { it is AgeGateDialog } as AgeGateDialog).binding.agreeButton.performClick()
        waitFor { fm.fragments.any { it is DailyDialog } && fm.fragments.none { it is AgeGateDialog } }
        assertNull(shadowOf(activity).peekNextStartedActivity())

        (fm.fragments.first { it is DailyDialog } as DailyDialog).binding.c.performClick()
        waitFor { shadowOf(activity).lastRequestedPermission != null }
        assertTrue(Manifest.permission.POST_NOTIFICATIONS in shadowOf(activity).lastRequestedPermission.requestedPermissions)
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        val offer = started.first { it.component != null }
        assertEquals(SubActivity::class.java.name, offer.component!!.className)
        assertTrue(offer.getBooleanExtra("isDialog", false))
        val first = synchronized(StandInState) { StandInState.characters.values.first { it.ownerId == 0 }.name }
        waitFor { activity.window.decorView.findViewById<TextView?>(R.id.tvName)?.text?.toString() == first }

        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { again.binding.viewPager.adapter != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(again.supportFragmentManager.fragments.none { it is AgeGateDialog || it is DailyDialog })
    }
}
