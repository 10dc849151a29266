/*
 * Tag-click callback that starts SearchActivity with the tapped tag name in the "Result" extra and
 * ignores the position argument.
 */
package app.home

import android.content.Intent
import androidx.core.os.bundleOf
import com.prirazo.john.ui.main.SearchActivity

class TagSearchLauncher(private val fragment: SearchFragment) : Function2<String, Int, Unit> {
    override fun invoke(tagName: String, position: Int) {
        val bundle = bundleOf("Result" to tagName)
        val intent = Intent(fragment.context, SearchActivity::class.java)
        intent.putExtras(bundle)
        // startActivity requires the fragment to be attached to a host.
        fragment.startActivity(intent)
    }
}
