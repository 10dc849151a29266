/*
 * Callback on a (String, Int) pair that starts SearchActivity from the home list fragment with the
 * string under the "Result" extra.
 */
package app.home

import android.content.Intent
import androidx.core.os.bundleOf
import com.prirazo.john.ui.main.SearchActivity

class SearchResultLauncher2(private val homeListFragment: HomeListFragment) : (String, Int) -> Unit {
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
