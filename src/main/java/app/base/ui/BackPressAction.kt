/*
 * Function object that triggers the hosting activity's back-press dispatcher when invoked.
 */
package app.base.ui

class BackPressAction(
    private val fragment: CommonLoadFragment<*, *>
) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
