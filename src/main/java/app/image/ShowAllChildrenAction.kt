/*
 * Clears the state views of a ContentStateUtil and then makes every child it reports as a content
 * view visible again.
 */
package app.image

import android.view.View
import com.prirazo.john.base.util.ContentStateUtil

class ShowAllChildrenAction(private val stateUtil: ContentStateUtil) : () -> Unit {
    override fun invoke() {
        with(stateUtil) {
            removeStateViews()
            // 遍历所有子View并显示它们
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                // Children that are not content views keep their current visibility.
                if (isContentView(child)) {
                    child.visibility = View.VISIBLE
                }
            }
        }
    }
}
