/*
 * Home tab (B1): after login the main screen's home page lists the stand-in's characters and a
 * tap on a card opens that character's detail screen; a tag tab lists only that tag's characters,
 * and the ranking tab (sort model 3) its ranked list.
 */
package app.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.prirazo.john.Jobs.waitFor
import com.prirazo.john.ui.MainActivity
import com.prirazo.john.ui.elvara.RobotDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {

    private fun home(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()

    /** The shown home page once it holds roles: its adapter's names. */
    private fun shownPage(main: MainActivity): HomeListFragment {
        lateinit var page: HomeListFragment
        waitFor {
            val pos = home(main).binding.m.currentItem
            page = home(main).childFragmentManager.findFragmentByTag("f${home(main).tabsAdapter.getItemId(pos)}") as? HomeListFragment
                ?: return@waitFor false
            page.adapter.itemCount > 0
        }
        return page
    }

    @Test
    fun homeListsCharactersAndACardOpensDetail() {
        val main = FeedEnv.main()
        val page = shownPage(main)
        assertEquals(listOf("Mira", "Kael", "Yuki", "Rex", "Nova", "Theo"), page.adapter.snapshot().items.map { it.name })
        val rv: RecyclerView = page.recyclerView
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(RobotDetailActivity::class.java.name, next.component!!.className)
        assertEquals(102, next.getIntExtra("aksljdlasj", 0))

        val tabs = home(main).binding.f
        waitFor { tabs.tabCount > 2 }
        val mystery = (0 until tabs.tabCount).first { home(main).tabsAdapter.tabs[it].roleName == "Mystery" }
        tabs.getTabAt(mystery)!!.select()
        waitFor { home(main).binding.m.currentItem == mystery }
        assertEquals(listOf("Rex"), shownPage(main).adapter.snapshot().items.map { it.name })
        val top = (0 until tabs.tabCount).first { home(main).tabsAdapter.tabs[it].sortModel == 3 }
        tabs.getTabAt(top)!!.select()
        waitFor { (home(main).childFragmentManager.findFragmentByTag("f${home(main).tabsAdapter.getItemId(top)}") as? TopHomeListFragment)?.adapter?.itemCount == 6 }
    }
}
