/*
 * A report about a character: without a reason, or with a malformed email, nothing is sent; with
 * a reason, details and a good email it reaches the stand-in and the screen closes.
 */
package com.prirazo.john.ui.mine

import android.content.Intent
import android.os.Looper
import com.prirazo.john.Jobs.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class IssueTest {

    @Test
    fun aReportReachesTheStandIn() {
        MineEnv.guest()
        val me = MineEnv.me()
        val activity = Robolectric.buildActivity(IssueActivity::class.java, Intent().putExtra("bot_id", 101)).setup().get()
        val b = activity.binding
        b.f.setText("She keeps repeating herself")
        for (step in 1..3) {
            if (step == 2) { b.k.performClick(); b.e.setText("not-an-email") }
            if (step == 3) b.e.setText("ann@example.com")
            b.i.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            if (step < 3) assertTrue(synchronized(stubs.server.StandInState) { me.reports.isEmpty() })
        }
        waitFor { activity.isFinishing }
        val report = me.reports.single()
        assertEquals(listOf(1, 101, "She keeps repeating herself", "ann@example.com"),
            listOf((report["reason_id"] as Number).toInt(), (report["bot_id"] as Number).toInt(), report["detail"], report["email"]))
    }
}
