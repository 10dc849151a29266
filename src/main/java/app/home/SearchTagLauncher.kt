/*
 * Callback on a (String, Int) pair that opens SearchActivity from the home list fragment, passing
 * the string as the "Result" extra.
 */
package app.home

import android.content.Intent
import androidx.core.os.bundleOf
import com.prirazo.john.ui.main.SearchActivity

class SearchTagLauncher(private val homeListFragment: HomeListFragment) : (String, Int) -> Unit {
    override fun invoke(p1: String, p2: Int) {
        val intent = Intent(homeListFragment.context, SearchActivity::class.java)
        intent.putExtras(
            bundleOf(
                "Result" to p1
            )
        )
        homeListFragment.startActivity(intent)
    }
}
