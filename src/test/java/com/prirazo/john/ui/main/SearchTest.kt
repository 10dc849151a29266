/*
 * Search (B3): typing a name and tapping search lists that character and a tap opens its detail;
 * an empty search changes nothing; the keyword is in the history when the screen opens again.
 */
package com.prirazo.john.ui.main

import android.os.Looper
import android.view.View
import app.home.FeedEnv
import app.home.SearchFragment
import com.prirazo.john.Jobs.waitFor
import com.prirazo.john.ui.elvara.RobotDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SearchTest {

    @Test
    fun searchFindsANameKeepsItOnEmptyAndRemembersIt() {
        FeedEnv.guest()
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        activity.binding.etSearch.setText("kael")
        activity.binding.tvSearch.performClick()
        lateinit var result: SearchFragment
        waitFor {
            // Until the result fragment is attached, the safe cast yields null and `return@waitFor
            // false` keeps waiting instead of throwing. The fragment is captured for use after the
            // wait.
            result = activity.supportFragmentManager.findFragmentByTag("result") as? SearchFragment ?: return@waitFor false
            result.adapter.itemCount > 0
        }
        assertEquals(View.VISIBLE, activity.binding.flResult.visibility)
        // The search "kael" matches exactly one character, named "Kael".
        assertEquals(listOf("Kael"), result.adapter.snapshot().items.map { it.name })
        val rv = result.recyclerView
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 2000)
        // The list is laid out with exact sizes so that a holder exists at position 0.
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Tapping the result starts RobotDetailActivity.
        assertEquals(RobotDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.binding.etSearch.setText("")
        activity.binding.tvSearch.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // An empty search leaves the keyword as "kael". The captured result fragment still lists
        // "Kael", so the results were not cleared either.
        assertEquals("kael", activity.viewModel.keyword)
        assertEquals(listOf("Kael"), result.adapter.snapshot().items.map { it.name })

        activity.finish()
        val again = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        // The new screen is waited on until its history has loaded.
        waitFor { again.binding.searchHistory.history.isNotEmpty() }
        // The history holds the keyword as it was typed ("kael"), not the character's name "Kael".
        assertEquals(listOf("kael"), again.binding.searchHistory.history.map { it.key })
        assertEquals(View.VISIBLE, again.binding.searchHistory.visibility)
    }
}
