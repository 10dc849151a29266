/*
 * Maps the refresh part of each Paging CombinedLoadStates update onto a ContentViewStateLayout.
 * The adapter's item count decides whether a status screen replaces the list.
 */
package app.image

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import com.prirazo.john.base.util.ContentViewStateLayout

class ContentLoadStateObserver(
    private val stateLayout: ContentViewStateLayout,
    private val adapter: PagingDataAdapter<*, *>,
) : (CombinedLoadStates) -> Unit {
    override fun invoke(combinedLoadStates: CombinedLoadStates) {
        val refreshState = combinedLoadStates.refresh

        when (refreshState) {
            is LoadState.NotLoading -> {
                // When a refresh has finished, the layout shows EMPTY if the adapter holds no
                // items and CONTENT otherwise.
                if (adapter.itemCount == 0) {
                    stateLayout.switchState(ContentViewStateLayout.ContentViewState.EMPTY)
                } else {
                    stateLayout.switchState(ContentViewStateLayout.ContentViewState.CONTENT)
                }
            }
            is LoadState.Loading -> {
                // Loading and error screens replace the layout only while the list is empty, so
                // items already shown stay visible during a reload or a failed refresh.
                if (adapter.itemCount == 0) {
                    stateLayout.switchState(ContentViewStateLayout.ContentViewState.LOADING)
                }
            }
            is LoadState.Error -> {
                if (adapter.itemCount == 0) {
                    stateLayout.switchState(ContentViewStateLayout.ContentViewState.ERROR)
                }
            }
        }
    }
}
