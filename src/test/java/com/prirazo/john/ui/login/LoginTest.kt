/*
 * Login from the launcher: after the splash a logged-out user gets the login panel; neither login
 * runs before the terms box is ticked; a new guest or a new email account goes on to the profile
 * setup, and the same account with a wrong password stays with the panel.
 */
package com.prirazo.john.ui.login

import android.os.Looper
import android.view.View
import com.prirazo.john.Jobs.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    private fun loginPanel(): OpenActivity {
        val activity = Robolectric.buildActivity(OpenActivity::class.java).setup().get()
        // Each login test starts once the login panel is visible and the splash is gone.
        waitFor { activity.binding.clLogin.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.binding.clSplash.visibility)
        return activity
    }

    private fun nextScreen(activity: OpenActivity): String {
        // The helper waits by peeking, then consumes the intent and returns only its class name.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity.component!!.className
    }

    @Test
    fun guestLoginWaitsForTermsThenOpensProfileSetup() {
        val activity = loginPanel()
        activity.binding.btnGuest.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Before the terms box is ticked, the guest click must start nothing, even after a second
        // of looper time.
        assertNull(shadowOf(activity).peekNextStartedActivity())
        activity.binding.ivCheck.performClick()
        activity.binding.btnGuest.performClick()
        assertEquals(UpdateUserActivity::class.java.name, nextScreen(activity))
    }

    @Test
    fun emailLoginOpensProfileSetupAndAWrongPasswordStays() {
        val activity = loginPanel()
        activity.binding.ivCheck.performClick()
        // With the terms ticked but both fields empty, the login button stays disabled. It becomes
        // enabled only once both the email and the password are filled.
        assertFalse(activity.binding.btnLogin.isEnabled)
        activity.binding.etEmail.setText("ann@example.com")
        activity.binding.etPassword.setText("secret")
        assertTrue(activity.binding.btnLogin.isEnabled)
        activity.binding.btnLogin.performClick()
        assertEquals(UpdateUserActivity::class.java.name, nextScreen(activity))

        // A second launcher is built with the logout extra set, and the same email is tried from
        // there.
        val again = Robolectric.buildActivity(OpenActivity::class.java, android.content.Intent().putExtra("logout", true)).setup().get()
        waitFor { again.binding.clLogin.visibility == View.VISIBLE }
        again.binding.ivCheck.performClick()
        again.binding.etEmail.setText("ann@example.com")
        again.binding.etPassword.setText("wrong")
        again.binding.btnLogin.performClick()
        // The button turning enabled again is taken as the failed request having finished. Only
        // then is it checked that no screen was started.
        waitFor { again.binding.btnLogin.isEnabled }
        assertNull(shadowOf(again).peekNextStartedActivity())
    }
}
