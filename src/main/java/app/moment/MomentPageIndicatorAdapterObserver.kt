/*
 * Keeps a page indicator's page count in step with a RecyclerView adapter: every change, insert or
 * remove callback rereads adapter.itemCount and ignores the range arguments. Moves are not
 * overridden since they leave the count unchanged.
 */
package app.moment

import androidx.recyclerview.widget.RecyclerView
import com.prirazo.john.ui.chat.moment.MomentPageIndicator

class MomentPageIndicatorAdapterObserver(
    private val indicator: MomentPageIndicator,
    private val adapter: RecyclerView.Adapter<*>
) :
    RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        indicator.setPageCount(adapter.itemCount)
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        indicator.setPageCount(adapter.itemCount)
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        indicator.setPageCount(adapter.itemCount)
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        indicator.setPageCount(adapter.itemCount)
    }
}
