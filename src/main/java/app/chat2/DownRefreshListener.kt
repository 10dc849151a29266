/*
 * A pull-to-refresh on the download screen reloads the paging adapter.
 */
package app.chat2

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.prirazo.john.ui.chat.DownActivity

class DownRefreshListener(private val activity: DownActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() = activity.adapter.refresh()
}
