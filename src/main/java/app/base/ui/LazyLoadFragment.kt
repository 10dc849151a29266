/*
 * Base class for list fragments that page data into a RecyclerView. Subclasses supply the adapter,
 * views and paging source, and setupViews wires pull-to-refresh, the state layout, load-state
 * handling and data collection. The adapter is built lazily on first access, so createAdapter runs
 * once per fragment instance and only after the subclass is constructed.
 */
package app.base.ui

import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import app.ci.ModeClickHandler
import app.context.AppContext
import app.coroutine.launchSafety
import com.prirazo.john.base.util.ContentViewStateLayout
import com.prirazo.john.base.widget.FixedRecyclerView
import com.soleman.boylove.R
import kotlinx.coroutines.flow.collectLatest

abstract class LazyLoadFragment<VB : ViewBinding, DataItem : Any> : BaseBindingFragment<VB>() {

    private val adapterLazy = lazy { createAdapter() }
    val adapter: BaseLoadAdapter<DataItem, *> by adapterLazy

    abstract fun createAdapter(): BaseLoadAdapter<DataItem, *>
    abstract val recyclerView: FixedRecyclerView
    abstract val refreshLayout: SwipeRefreshLayout
    abstract val stateLayout: ContentViewStateLayout
    abstract fun getPagingFlow(): PagedViewModel<DataItem>

    override fun setupViews() {
        // This first access to adapter is what calls createAdapter.
        recyclerView.adapter = adapter.concatWithFooter(true)
        refreshLayout.setColorSchemeColors(
            AppContext.getAppContext().getColor(R.color.common_EB4DE1)
        )
        refreshLayout.setOnRefreshListener(SwipeRefreshListener(this))
        stateLayout.bindAdapter(adapter)
        adapter.addLoadStateListener(ModeClickHandler(this, 2))
        // onListReady runs after the adapter and listeners are attached but before data collection
        // starts, so subclasses can adjust the list before the first page arrives.
        onListReady()
        observeDataStream()
        adapter.addOnPagesUpdatedListener(ListRefreshAction(this))
    }

    open fun onListReady() {}

    open fun observeDataStream() {
        // Collection is tied to the view lifecycle, so it ends when the view is destroyed, and a
        // recreated view starts a fresh collection.
        viewLifecycleOwner.lifecycleScope.launchSafety {
            // A newer PagingData cancels submission of the older one through collectLatest.
            getPagingFlow().getPagingData().collectLatest { pagingData ->
                adapter.submitData(pagingData)
            }
        }
    }
}
