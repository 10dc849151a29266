/*
 * Sends the history entry at the captured position to the widget's deleteItem callback.
 */
package app.home

import android.view.View
import com.prirazo.john.ui.main.SearchHistoryWidget

/**
 * Delete X click for a search-history tag.
 */
class SearchHistoryDeleteClick(
    private val widget: SearchHistoryWidget,
    private val position: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        // With a null deleteItem, both the call and the history[position] lookup are skipped.
        widget.deleteItem?.invoke(widget.history[position])
    }
}
