/*
 * Runs after a list refresh on a LazyLoadFragment host: stops the refresh spinner, scrolls to the
 * top when the paged view model's current page is 1, and for staggered grids rebinds every item,
 * skipping the notify call when the adapter is empty.
 */
package app.base.ui

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding

/**
 * 刷新结束后的处理：
 * - 停止刷新动画
 * - 第一页时滚回顶部
 * - StaggeredGridLayoutManager 时刷新全部 item
 */
class ListRefreshAction(
    private val host: LazyLoadFragment<*, *>
) : () -> Unit {

    override fun invoke() {
        with(host) {
            with(refreshLayout) {
                isRefreshing = false
            }
            if (getPagingFlow().currentPage == 1) {
                recyclerView.scrollToPosition(0)
            }
            if (recyclerView.layoutManager is StaggeredGridLayoutManager) {
                val itemCount = adapter.itemCount
                if (itemCount > 0) {
                    adapter.notifyItemRangeChanged(0, itemCount)
                }
            }
        }
    }
}
