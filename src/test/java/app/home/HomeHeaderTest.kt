/*
 * Home tab (B1) entries: a tag chip on a card opens the search for that tag, which lists every
 * character with the tag; the header's gems open the wallet, its search icon the search and the
 * floating Pro banner the subscription screen; its NSFW toggle, off, turns NSFW on.
 */
package app.home

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prirazo.john.Jobs
import com.prirazo.john.Jobs.waitFor
import com.prirazo.john.ui.main.SearchActivity
import com.prirazo.john.ui.mine.MyWalletActivity
import com.prirazo.john.ui.mine.SubActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInState

@RunWith(RobolectricTestRunner::class)
class HomeHeaderTest {

    private fun layOut(rv: RecyclerView) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
    }

    @Test
    fun tagChipSearchesTheTagAndHeaderOpensWalletSearchAndPro() {
        val main = FeedEnv.main()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        lateinit var page: HomeListFragment
        waitFor {
            page = home.childFragmentManager.fragments.filterIsInstance<HomeListFragment>().firstOrNull() ?: return@waitFor false
            page.adapter.itemCount > 0
        }
        layOut(page.recyclerView)
        val tags = page.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(com.soleman.boylove.R.id.rv_list)
        layOut(tags)
        (tags.getChildAt(0) as ViewGroup).performClick()
        val search = shadowOf(main).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, search.component!!.className)
        assertEquals("Romance", search.getStringExtra("Result"))
        val activity = Robolectric.buildActivity(SearchActivity::class.java, search).setup().get()
        lateinit var result: SearchFragment
        waitFor {
            result = activity.supportFragmentManager.findFragmentByTag("result") as? SearchFragment ?: return@waitFor false
            result.adapter.itemCount > 0
        }
        assertEquals(listOf("Mira", "Yuki"), result.adapter.snapshot().items.map { it.name })

        val opened = listOf(home.binding.l, home.binding.e, home.binding.i).map {
            it.performClick()
            shadowOf(main).nextStartedActivity.component!!.className
        }
        assertEquals(listOf(MyWalletActivity::class.java.name, SearchActivity::class.java.name, SubActivity::class.java.name), opened)

        // The NSFW toggle, off, turns NSFW on (on the stand-in, and the toggle shows it).
        assertFalse(home.binding.c.isSelected)
        Jobs.tap(home.binding.c)
        waitFor { home.binding.c.isSelected && StandInState.users.last().nsfw == 1 }
    }
}
