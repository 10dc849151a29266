/*
 * When the user pulls to refresh, asks the owning fragment's adapter to refresh.
 */
package app.base.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class SwipeRefreshListener(
    private val owner: LazyLoadFragment<*, *>
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        owner.adapter.refresh()
    }
}
