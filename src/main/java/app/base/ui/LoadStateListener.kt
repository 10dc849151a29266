/*
 * Forwards only the append state of each combined load update to the footer adapter; refresh and
 * prepend states are ignored.
 */
package app.base.ui

import androidx.paging.CombinedLoadStates
import androidx.viewbinding.ViewBinding

class LoadStateListener(private val adapter: BaseLoadAdapter<*, *>.LoadStateFooter) : (CombinedLoadStates) -> Unit {
    override fun invoke(loadStates: CombinedLoadStates) {
        adapter.loadState = loadStates.append
    }
}
