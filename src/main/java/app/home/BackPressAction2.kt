/*
 * Callable action that forwards to the host activity's back-press dispatcher.
 */
package app.home

class BackPressAction2(private val fragment: SearchFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
