/*
 * The interest-tag picker: it lists the server's tags, Submit does nothing before a tag is chosen,
 * a second tap takes a tag back, and Submit binds the chosen tags on the server and opens the main
 * screen.
 */
package com.prirazo.john.ui.login

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.helper.AppPrefs
import com.prirazo.john.Jobs
import com.prirazo.john.Jobs.waitFor
import com.prirazo.john.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInState
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TagPickerTest {

    @Test
    fun bindsTheChosenTagsThenOpensMain() {
        Jobs.signInAsGuest()
        val activity = Robolectric.buildActivity(TagUserActivity::class.java).setup().get()
        val list: RecyclerView = activity.binding.recyclerView
        waitFor { list.childCount >= 3 }
        assertEquals(StandInState.roleTags.size, list.adapter!!.itemCount)
        fun tap(v: android.view.View) { v.performClick(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }

        tap(activity.binding.btnSubmit)
        assertNull(shadowOf(activity).peekNextStartedActivity())
        tap(list.getChildAt(0))
        tap(list.getChildAt(2))
        tap(list.getChildAt(0))
        tap(activity.binding.btnSubmit)
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        val user = synchronized(StandInState) { StandInState.users.first { it.id == AppPrefs.userInfo!!.id } }
        assertEquals(listOf(StandInState.roleTags[2].first), user.tagIds)
    }
}
