/*
 * Scrolls a RecyclerView so that the given position sits at the top with zero offset, and does
 * nothing if its layout manager isn't a LinearLayoutManager.
 */
package app.mine.dialog

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollToPositionRunnable(
    private val recyclerView: RecyclerView,
    private val position: Int
) : Runnable {
    override fun run() {
        (recyclerView.layoutManager as? LinearLayoutManager)
            ?.scrollToPositionWithOffset(position, 0)
    }
}
