/*
 * Opens SearchActivity with the given string under the "Result" extra. It serves as the tag
 * adapter's itemAction in RobotDetailBindCoroutine, and the index argument is not read.
 */
package app.elvara.callbacks

import android.content.Intent
import androidx.core.os.bundleOf
import com.prirazo.john.ui.main.SearchActivity
import com.prirazo.john.ui.elvara.RobotDetailActivity

class SearchResultClickHandler(
    private val activity: RobotDetailActivity
) : Function2<String, Int, Unit> {

    override fun invoke(i: String, index: Int) {
        val startIntent = Intent(activity, SearchActivity::class.java)
        val extras = bundleOf("Result" to i)
        startIntent.putExtras(extras)
        activity.startActivity(startIntent)
    }
}
