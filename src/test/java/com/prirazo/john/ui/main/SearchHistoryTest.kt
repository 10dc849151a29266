/*
 * Search history and popular keywords (B3): a popular keyword searches with its tag mark, a
 * history chip searches its keyword again, its cross deletes that keyword only, and the clear
 * button (after its alert) empties the history.
 */
package com.prirazo.john.ui.main

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.base.ui.CommonDialog
import app.home.FeedEnv
import com.prirazo.john.Jobs.waitFor
import com.soleman.boylove.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SearchHistoryTest {

    /**
     * The helper returns the history keys in the order the history view holds them.
     */
    private fun keys(activity: SearchActivity) = activity.binding.searchHistory.history.map { it.key }

    private fun chip(activity: SearchActivity, key: String): View {
        val tags = activity.findViewById<android.view.ViewGroup>(R.id.tagLayout)
        // The helper picks the tagLayout child whose tv_tag text equals the key. `first` throws if
        // no chip matches.
        return (0 until tags.childCount).map { tags.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_tag).text == key }
    }

    @Test
    fun popularAndHistoryChipsSearchAndHistoryDeletes() {
        FeedEnv.guest()
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val popular = activity.binding.rvPopular
        waitFor { popular.adapter!!.itemCount == 5 }
        // The list is measured and laid out with exact sizes so that the holder at position 1
        // exists to be clicked.
        popular.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        popular.layout(0, 0, 1080, 1000)
        popular.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The popular keyword at position 1 is searched and stored with its tag mark, as
        // "#knight", in the search box and in the history.
        waitFor { keys(activity) == listOf("#knight") }
        assertEquals("#knight", activity.binding.etSearch.text.toString())
        activity.binding.etSearch.setText("nova")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.binding.tvSearch.performClick()
        // Newer searches go to the front: after "nova" the order is ["nova", "#knight"].
        waitFor { keys(activity) == listOf("nova", "#knight") }

        chip(activity, "#knight").findViewById<View>(R.id.tv_tag).performClick()
        // Searching again from a history chip moves that key to the front and makes it the current
        // keyword.
        waitFor { keys(activity) == listOf("#knight", "nova") }
        assertEquals("#knight", activity.viewModel.keyword)
        chip(activity, "nova").findViewById<View>(R.id.iv_delete).performClick()
        // The cross on the "nova" chip removes only that key.
        waitFor { keys(activity) == listOf("#knight") }

        activity.findViewById<View>(R.id.openSearch).performClick()
        val alert = ShadowDialog.getLatestDialog() as CommonDialog
        alert.binding.btnConfirm.performClick()
        // Once the alert is confirmed the history is empty, and the history view is hidden (GONE)
        // rather than shown empty.
        waitFor { keys(activity).isEmpty() }
        assertEquals(View.GONE, activity.binding.searchHistory.visibility)
    }
}
