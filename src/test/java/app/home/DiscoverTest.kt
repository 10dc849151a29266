/*
 * Discover tab (B2): the hot-word switcher shows the stand-in's hot words and a tap on the search
 * bar opens the search prefilled with the shown word; a role row opens the character's detail,
 * its chat button opens the conversation with that character; every role of the page shows, as a
 * row or in the strip of random picks.
 */
package app.home

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.DiscoverListViewModel
import com.prirazo.john.bean.RoleListData
import com.prirazo.john.Jobs.waitFor
import com.prirazo.john.ui.chat.ConversationActivity
import com.prirazo.john.ui.elvara.RobotDetailActivity
import com.prirazo.john.ui.main.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.runBlocking
import stubs.server.StandInState

@RunWith(RobolectricTestRunner::class)
class DiscoverTest {

    @Test
    fun hotWordFillsTheSearchAndRowsOpenDetailOrChat() {
        val main = FeedEnv.main()
        main.binding.flDiscover.performClick()
        val discover = main.supportFragmentManager.fragments.filterIsInstance<DiscoverFragment>().first()
        waitFor { (discover.binding.hotWordSwitcher.currentView as TextView).text.isNotEmpty() }
        val word = (discover.binding.hotWordSwitcher.currentView as TextView).text.toString()
        assertEquals("#Mira", word)
        discover.binding.searchBar.performClick()
        val search = shadowOf(main).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, search.component!!.className)
        val searchActivity = Robolectric.buildActivity(SearchActivity::class.java, search).setup().get()
        assertEquals(word, searchActivity.binding.etSearch.text.toString())

        val list = discover.childFragmentManager.findFragmentByTag("result") as DiscoverSubFragment
        waitFor { list.adapter.itemCount > 0 }
        val rv = list.recyclerView
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        val row = rv.findViewHolderForAdapterPosition(0)!!.itemView
        val first = list.adapter.snapshot().items[0]
        row.findViewById<View>(com.soleman.boylove.R.id.a).performClick()
        val detail = shadowOf(main).nextStartedActivity
        assertEquals(RobotDetailActivity::class.java.name, detail.component!!.className)
        row.findViewById<View>(com.soleman.boylove.R.id.j).performClick()
        val chat = shadowOf(main).nextStartedActivity
        assertEquals(ConversationActivity::class.java.name, chat.component!!.className)
        assertEquals(first.id, chat.getIntExtra("bot_id", 0))
    }

    @Test
    fun everyRoleOfThePageShowsAsARowOrInTheRandomStrip() {
        val main = FeedEnv.main()
        main.binding.flDiscover.performClick()
        val discover = main.supportFragmentManager.fragments.filterIsInstance<DiscoverFragment>().first()
        val list = discover.childFragmentManager.findFragmentByTag("result") as DiscoverSubFragment
        waitFor { list.adapter.itemCount > 0 }
        val roles = StandInState.characters.values.map { it.name }.sorted()
        fun shown(page: List<RoleListData>) = page.flatMap { listOf(it) + it.subRoles }.map { it.name }.sorted()
        assertEquals(roles, shown(list.adapter.snapshot().items))
        // The strip's picks are random: the page as its view model shapes it, many times over.
        val pages = ViewModelProvider(list)[DiscoverListViewModel::class.java]
        repeat(30) { assertEquals(roles, shown(runBlocking { pages.fetchPage(1, 20) })) }
    }
}
