/*
 * Forwards back to the fragment's activity back dispatcher, so registered back callbacks run
 * first.
 */
package app.elvara.callbacks

import com.prirazo.john.ui.elvara.RobotListFragment

internal class RobotBackPressAction(private val fragment: RobotListFragment): () -> Unit {
    override fun invoke() {
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
