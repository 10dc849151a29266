/*
 * Pull-to-refresh listener that makes DuetShotFragment's adapter reload its data each time the
 * user pulls down.
 */
package app.elvara.callbacks

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.prirazo.john.ui.elvara.DuetShotFragment

internal class GiftRefreshListener(private val fragment: DuetShotFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.adapter.refresh()
    }
}
