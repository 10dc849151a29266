/*
 * Pull-to-refresh handler for MemoryActivity that reloads the memory list through the activity's
 * adapter.
 */
package app.chat2

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.prirazo.john.ui.chat.MemoryActivity

/**
 * 处理记忆列表的刷新事件
 */
class MemoryRefreshListener(private val activity: MemoryActivity) :
        SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        // 调用 adapter.refresh() 重新加载记忆列表
        activity.adapter.refresh()
    }
}
