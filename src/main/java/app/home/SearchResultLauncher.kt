/*
 * Callback that opens SearchActivity from a DiscoverSubFragment, passing the chosen tag string
 * under the "Result" extra key.
 */
package app.home

import android.content.Intent
import androidx.core.os.bundleOf
import com.prirazo.john.ui.main.SearchActivity

class SearchResultLauncher(
    private val fragment: DiscoverSubFragment,
) : (String, Int) -> Unit {

    override fun invoke(tag: String, index: Int) {
        val intent = Intent(fragment.context, SearchActivity::class.java)
        intent.putExtras(bundleOf("Result" to tag))
        fragment.startActivity(intent)
    }
}
