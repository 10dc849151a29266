/*
 * Click handler that aims the shared lazy scroller at position adapter.items.size and
 * smooth-scrolls binding.h with it.
 */
package app.moment

import android.view.View

internal class ScrollToEndAction(
    private val outer: MomentManualOverlayFragment
) : (View) -> Unit {
    override fun invoke(v: View) {
        outer.imageHelper.targetPosition = outer.adapter.items.size
        outer.binding.h.layoutManager?.startSmoothScroll(outer.imageHelper)
    }
}
