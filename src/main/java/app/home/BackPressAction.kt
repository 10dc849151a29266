/*
 * Triggers the host activity's back-press dispatcher when invoked.
 */
package app.home

class BackPressAction(
    private val fragment: HomeListFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
