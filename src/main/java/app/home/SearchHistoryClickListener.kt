/*
 * Click handler tied to one history entry that marks the widget collapsed and then rebuilds its
 * collapsed tags from the stored position and index.
 */
package app.home

import android.view.View
import com.prirazo.john.ui.main.SearchHistoryWidget

/**
 * Item click for search history.
 */
class SearchHistoryClickListener(
    private val widget: SearchHistoryWidget,
    private val position: Int,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The flag is cleared before the rebuild, so buildCollapsedTags runs with the widget
        // already marked as not expanded.
        widget.expanded = false
        widget.buildCollapsedTags(position, index)
    }
}
