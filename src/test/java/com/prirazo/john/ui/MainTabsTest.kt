/*
 * The main screen after login: it opens on the Home tab and a tap on each bottom button shows
 * that button's tab; back twice within 2 s (not 2.5 s apart) sends the task to the back.
 */
package com.prirazo.john.ui

import android.os.Looper
import androidx.fragment.app.DialogFragment
import app.home.ChatFragment
import app.home.CreateFragment
import app.home.DiscoverFragment
import app.home.HomeFragment
import app.home.MineFragment
import com.prirazo.john.Jobs
import com.prirazo.john.Jobs.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Both tests sign in as a guest and then build a fully set-up MainActivity. The first test treats
 * the showing tab as the first resumed, visible fragment that is not a dialog. The second test
 * sends back presses through the back dispatcher and moves the main looper's clock by fixed
 * amounts between them.
 */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {

    @Test
    fun opensOnHomeAndEachButtonShowsItsTab() {
        Jobs.signInAsGuest()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val b = activity.binding
        // Dialog fragments are left out because startup prompts can sit on the same fragment
        // manager and would otherwise be taken for the tab.
        fun shown() = activity.supportFragmentManager.fragments.firstOrNull { it !is DialogFragment && it.isResumed && it.isVisible }
        waitFor { shown() is HomeFragment }
        assertTrue(b.home.isSelected)
        // Home comes last, so the loop ends back on the first tab. The checks after the loop rely
        // on that: page 0, with the home button selected.
        val tabs = listOf(b.flDiscover to DiscoverFragment::class.java, b.flCreate to CreateFragment::class.java,
            b.flChat to ChatFragment::class.java, b.flMine to MineFragment::class.java, b.flHome to HomeFragment::class.java)
        for ((button, tab) in tabs) {
            button.performClick()
            // A second of looper time lets the switch settle and, as in Jobs.tap, lets the next
            // click pass the click debounce.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            waitFor { tab.isInstance(shown()) }
        }
        assertEquals(0, b.viewPager.currentItem)
        assertTrue(b.home.isSelected && !b.mine.isSelected)
    }

    @Test
    fun backTwiceWithinTwoSecondsMovesTheTaskBack() {
        Jobs.signInAsGuest()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        activity.onBackPressedDispatcher.onBackPressed()
        looper.idleFor(Duration.ofMillis(2500))
        // This press comes 2.5 s after the first, outside the 2 s window, so it only opens a new
        // window.
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(shadowOf(activity).isTaskMovedToBack || activity.isFinishing)
        looper.idleFor(Duration.ofMillis(1500))
        // This press comes 1.5 s after the previous one, inside the window, so the task moves back
        // while the activity stays unfinished.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(shadowOf(activity).isTaskMovedToBack)
        assertFalse(activity.isFinishing)
    }
}
