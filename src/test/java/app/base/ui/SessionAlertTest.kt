/*
 * The session alert every screen carries: when the server answers "login expired" (-2) to a call
 * of the tag picker, the screen logs the user out and shows the login-expired alert; its button
 * restarts the app at the launcher, which shows the login panel; Back does not close it.
 */
package app.base.ui

import android.os.Looper
import android.view.View
import app.helper.AppPrefs
import app.image.UserUtil
import com.prirazo.john.Jobs
import com.prirazo.john.Jobs.waitFor
import com.prirazo.john.ui.login.OpenActivity
import com.prirazo.john.ui.login.TagUserActivity
import com.soleman.boylove.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.StandInState
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SessionAlertTest {

    @Test
    fun expiredLoginAlertsAndReturnsToTheLoginPanel() {
        Jobs.signInAsGuest()
        val activity = Robolectric.buildActivity(TagUserActivity::class.java).setup().get()
        waitFor { activity.binding.recyclerView.childCount > 0 }
        synchronized(StandInState) { StandInState.users.first { it.id == AppPrefs.userInfo!!.id }.token = "expired" }

        activity.binding.recyclerView.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.binding.btnSubmit.performClick()
        waitFor { ShadowDialog.getLatestDialog() is CommonDialog }
        val alert = ShadowDialog.getLatestDialog() as CommonDialog
        assertEquals(activity.getString(R.string.login_expire), alert.binding.title.text.toString())
        assertTrue(!UserUtil.isLoggedIn() && AppPrefs.userInfo == null)
        assertNull(shadowOf(activity).peekNextStartedActivity())
        alert.onBackPressed()
        assertTrue(alert.isShowing)

        alert.binding.btnConfirm.performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(OpenActivity::class.java.name, intent.component!!.className)
        val open = Robolectric.buildActivity(OpenActivity::class.java, intent).setup().get()
        waitFor { open.binding.clLogin.visibility == View.VISIBLE }
    }
}
