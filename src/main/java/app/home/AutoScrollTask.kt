/*
 * Step of the discover screen's hot-word ticker: while auto scrolling is on it moves to the next
 * hot word (wrapping to the first), shows it in the text switcher and posts itself again after
 * three seconds.
 */
package app.home

class AutoScrollTask(private val fragment: DiscoverFragment) : Runnable {
    override fun run() {
        if (!fragment.autoScrolling || fragment.items.size < 2) return
        fragment.currentIndex = (fragment.currentIndex + 1) % fragment.items.size
        fragment.updateTextSwitcher()
        fragment.handler.postDelayed(this, 3000)
    }
}
