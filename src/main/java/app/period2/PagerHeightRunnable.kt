/*
 * Posted on a month page's root: once the page is laid out, hands its measured height to the
 * callback, which fits the pager to it.
 */
package app.period2

class PagerHeightRunnable(
    private val fragment: PeriodDateFragment,
    private val onHeight: (Int) -> Unit
) : Runnable {
    override fun run() {
        onHeight(fragment.binding.root.height)
    }
}
