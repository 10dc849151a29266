/*
 * Finishes the scroll-driven hide: clears the fragment's pendingScroll flag and removes the view.
 */
package app.moment

import android.view.View
import android.widget.ImageView

internal class FlipHideRunnable(
    private val outer: MomentManualOverlayFragment,
    private val flip: View
) : Runnable {
    override fun run() {
        outer.pendingScroll = false
        flip.visibility = View.GONE
    }
}
