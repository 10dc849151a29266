/*
 * Settings: logout (after its confirmation) returns to the login panel and a new guest login
 * works; deleting the account takes two confirmations, removes it from the stand-in, and a login
 * afterwards gets a new account.
 */
package com.prirazo.john.ui.mine

import android.content.Intent
import android.view.View
import app.base.ui.CommonDialog
import app.image.UserUtil
import com.prirazo.john.Jobs
import com.prirazo.john.Jobs.tap
import com.prirazo.john.Jobs.waitFor
import com.prirazo.john.ui.login.OpenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.StandInState

@RunWith(RobolectricTestRunner::class)
class SettingTest {

    /**
     * The cast fails if the most recent dialog is not a CommonDialog.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as CommonDialog

    /**
     * Returns the login intent so the caller can start OpenActivity with it. It also checks that
     * logging out cleared the session.
     */
    private fun loggedOut(activity: SettingActivity): Intent {
        // Peeking waits without consuming the intent. nextStartedActivity then removes it from the
        // shadow's queue.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(OpenActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra("logout", false))
        assertFalse(UserUtil.isLoggedIn())
        return intent
    }

    @Test
    fun logoutReturnsToTheLoginPanelAndANewLoginWorks() {
        MineEnv.guest()
        val id = MineEnv.me().id
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // The settings screen's n view shows the user's id.
        assertEquals(id.toString(), activity.binding.n.text.toString())
        tap(activity.binding.i)
        tap(dialog().binding.btnConfirm)
        val open = Robolectric.buildActivity(OpenActivity::class.java, loggedOut(activity)).setup().get()
        waitFor { open.binding.clLogin.visibility == View.VISIBLE }
        open.binding.ivCheck.performClick()
        open.binding.btnGuest.performClick()
        waitFor { UserUtil.isLoggedIn() }
        // A guest login after logout returns to the same account.
        assertEquals(id, MineEnv.me().id)
    }

    @Test
    fun aDeletedAccountIsGoneAfterTwoConfirmations() {
        MineEnv.guest()
        val id = MineEnv.me().id
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        tap(activity.binding.f)
        val first = dialog()
        tap(first.binding.btnConfirm)
        val second = dialog()
        // A second, distinct dialog must appear after the first confirm, and the account must
        // still exist at this point.
        assertNotEquals(first, second)
        assertTrue(synchronized(StandInState) { StandInState.users.any { it.id == id } })
        // In this second dialog, the test expects btnCancel, not btnConfirm, to carry out the
        // deletion and the logout.
        tap(second.binding.btnCancel)
        loggedOut(activity)
        assertFalse(synchronized(StandInState) { StandInState.users.any { it.id == id } })
        Jobs.signInAsGuest()
        // A guest login after deletion gets a new account with a different id.
        assertNotEquals(id, MineEnv.me().id)
    }
}
