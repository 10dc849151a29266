/*
 * Profile setup after the first login: the dice button offers one of the server's names, an empty
 * name is refused, and Next saves the name and gender on the server and goes on to the tag picker
 * (the server offers tags).
 */
package com.prirazo.john.ui.login

import android.os.Looper
import android.view.View
import app.helper.AppPrefs
import com.prirazo.john.Jobs
import com.prirazo.john.Jobs.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInState
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ProfileSetupTest {

    @Test
    fun savesNameAndGenderThenOpensTagPicker() {
        Jobs.signInAsGuest()
        val activity = Robolectric.buildActivity(UpdateUserActivity::class.java).setup().get()
        val b = activity.binding
        waitFor { b.btnRandomName.visibility == View.VISIBLE }

        b.editName.setText("")
        b.btnNext.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(shadowOf(activity).peekNextStartedActivity())
        b.btnRandomName.performClick()
        assertTrue(b.editName.text.toString() in StandInState.names)

        b.editName.setText("Mia")
        b.layoutFemale.performClick()
        assertTrue(b.layoutFemale.isSelected)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        b.btnNext.performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(TagUserActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        val user = synchronized(StandInState) { StandInState.users.first { it.id == AppPrefs.userInfo!!.id } }
        assertEquals("Mia", user.name)
        assertEquals(2, user.gender)
        assertEquals("Mia", AppPrefs.userInfo!!.name)
    }
}
