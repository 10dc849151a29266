/*
 * Re-runs a past search by passing the key of the history entry at the captured position to the
 * widget's search callback.
 */
package app.home

import android.view.View
import com.prirazo.john.ui.main.SearchHistoryWidget

/**
 * Item click for a search-history tag (re-run that search).
 */
class SearchHistoryItemClick(
    private val widget: SearchHistoryWidget,
    private val position: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        // With a null search, neither the callback nor the history lookup runs.
        widget.search?.invoke(widget.history[position].key)
    }
}
