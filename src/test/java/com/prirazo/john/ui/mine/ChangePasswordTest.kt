/*
 * Changing the password: a confirmation that differs is not sent, a wrong old password is refused
 * by the stand-in and the screen stays, the right one changes the password and closes the screen on
 * the success words.
 */
package com.prirazo.john.ui.mine

import android.os.Looper
import android.view.View
import app.image.ToastUtil
import com.prirazo.john.Jobs.waitFor
import com.soleman.boylove.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {

    @Test
    fun aWrongOldPasswordIsRefused() {
        MineEnv.guest()
        val me = MineEnv.me()
        synchronized(stubs.server.StandInState) { me.email = "pw${me.id}@example.com"; me.pwd = "secret1" }
        val activity = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        val b = activity.binding
        for ((old, confirm) in listOf("secret1" to "newpass2", "wrong12" to "newpass1", "secret1" to "newpass1")) {
            b.etOld.setText(old)
            b.etNew.setText("newpass1")
            b.etConfirm.setText(confirm)
            b.ivLogin.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            if (confirm != "newpass1") assertEquals(View.VISIBLE, b.tvLabel.visibility)
            if (old == "wrong12") {
                waitFor { ShadowToast.getTextOfLatestToast() == "Wrong password" }
                assertFalse(activity.isFinishing)
                assertEquals("secret1", me.pwd)
            }
        }
        waitFor { activity.isFinishing }
        assertEquals("newpass1", me.pwd)
        assertEquals(activity.getString(R.string.change_password_success), ToastUtil.eventFlow.replayCache.lastOrNull()?.text)
    }
}
