/*
 * Reports which page a snapping RecyclerView has settled on. Once scrolling stops, it asks the
 * PagerSnapHelper for the snapped view and checks that the view's adapter position lies inside the
 * adapter's range. The callback fires only when that page differs from the one stored in the
 * shared IntRef.
 */
package app.mine.dialog

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

class SnapScrollListener(
        private val snapHelper: PagerSnapHelper,
        private val lastPosition: Ref.IntRef,
        private val onPageChanged: (Int) -> Unit
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return

        val lm = rv.layoutManager as? LinearLayoutManager ?: return
        val snapView = snapHelper.findSnapView(lm) ?: return

        val position = lm.getPosition(snapView)
        if (position == RecyclerView.NO_POSITION) return

        val total = rv.adapter?.itemCount ?: 0
        if (position !in 0 until total) return

        // Seeding the IntRef with -1 makes sure the first page the list settles on is always
        // reported.
        if (position != lastPosition.element) {
            lastPosition.element = position
            onPageChanged(position)
        }
    }
}
