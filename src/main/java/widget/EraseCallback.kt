/*
 * End action of ScrollMoveLayout's expand animation: once the layout has slid fully back into
 * view it is no longer locked in its collapsed state.
 */
package widget

import com.prirazo.john.base.widget.ScrollMoveLayout

class EraseCallback(private val layout: ScrollMoveLayout) : Runnable {
    override fun run() {
        layout.isLocked = false
    }
}
