/*
 * Binding an email to a guest: a bad address or a password under 6 characters is not sent; a good
 * pair is bound on the stand-in, and after a logout that email and password log in to the same account.
 */
package com.prirazo.john.ui.mine

import android.content.Intent
import android.os.Looper
import android.view.View
import app.image.UserUtil
import com.prirazo.john.Jobs.waitFor
import com.prirazo.john.ui.login.OpenActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BindEmailTest {

    @Test
    fun aBoundEmailLogsIn() {
        MineEnv.guest()
        val me = MineEnv.me()
        val email = "user${me.id}@example.com"
        val activity = Robolectric.buildActivity(BindEmailActivity::class.java).setup().get()
        for ((mail, pwd) in listOf("user${me.id}" to "secret1", email to "12345", email to "secret1")) {
            activity.binding.d.setText(mail)
            activity.binding.e.setText(pwd)
            activity.binding.c.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            if (pwd != "secret1" || mail != email) assertEquals("", me.email)
        }
        waitFor { activity.isFinishing }
        assertEquals(email to "secret1", me.email to me.pwd)

        UserUtil.logout()
        val open = Robolectric.buildActivity(OpenActivity::class.java, Intent().putExtra("logout", true)).setup().get()
        waitFor { open.binding.clLogin.visibility == View.VISIBLE }
        open.binding.ivCheck.performClick()
        open.binding.etEmail.setText(email)
        open.binding.etPassword.setText("secret1")
        open.binding.btnLogin.performClick()
        waitFor { UserUtil.isLoggedIn() }
        assertEquals(me.id, MineEnv.me().id)
    }
}
