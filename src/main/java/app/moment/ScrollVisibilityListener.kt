/*
 * Hides a floating view once the list scrolls past its first item and pops it back at the top. The
 * fragment's pendingScroll flag stops a second shrink animation from starting while one is still
 * running.
 */
package app.moment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class ScrollVisibilityListener(
    private val outer: MomentManualOverlayFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val lm = recyclerView.layoutManager as LinearLayoutManager
        val first = lm.findFirstVisibleItemPosition()
        // findFirstVisibleItemPosition returns -1 when nothing is laid out, so that case takes the
        // else branch and shows the view.
        if (first > 0) {
            outer.binding.f.takeIf { it.visibility == View.VISIBLE }?.let { flip ->
                if (!outer.pendingScroll) {
                    outer.pendingScroll = true
                    flip.animate().scaleX(0f).scaleY(0f).withEndAction(
                        FlipHideRunnable(outer, flip)
                    ).start()
                }
            }
        } else if (outer.binding.f.visibility != View.VISIBLE) {
            outer.binding.f.visibility = View.VISIBLE
            // Scale starts at zero so the view grows in from nothing.
            outer.binding.f.scaleX = 0f
            outer.binding.f.scaleY = 0f
            outer.binding.f.animate().scaleX(1f).scaleY(1f).start()
        }
    }
}
