/*
 * Forwards only the append state of each combined load update to the footer adapter; refresh and
 * prepend states are ignored.
 */
package app.base.ui

import androidx.paging.CombinedLoadStates
import androidx.viewbinding.ViewBinding

class LoadStateListener(private val adapter: BaseLoadAdapter<Any, ViewBinding>.FooterLoadStateAdapter) : (CombinedLoadStates) -> Unit {
    override fun invoke(loadStates: CombinedLoadStates) {
        adapter.setLoadState(loadStates.append)
    }
}
