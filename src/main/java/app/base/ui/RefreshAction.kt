/*
 * Function object that calls refresh on the fragment's adapter when invoked.
 */
package app.base.ui

class RefreshAction(
    private val fragment: CommonLoadFragment<*, *>
) : () -> Unit {
    override fun invoke() {
        fragment.adapter.refresh()
    }
}
