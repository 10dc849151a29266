/*
 * One callback type with three roles chosen by kind. Kind 0 calls updateCost(1) on CiActivity when
 * the clicked view is unselected, and kind 1 opens create step 2 on CRPreviewActivity. Any other
 * kind receives paging load states instead of a view.
 */
package app.ci

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.base.ui.LazyLoadFragment
import com.prirazo.john.ui.ci.CiActivity
import com.prirazo.john.ui.cr.CRPreviewActivity

class ModeClickHandler(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val it = p1 as View
                if (!it.isSelected) {
                    val activity = target as CiActivity
                    activity.updateCost(1)
                }
                Unit
            }

            1 -> {
                val it = p1 as View
                val activity = target as CRPreviewActivity
                activity.openCreateStep(2)
                Unit
            }

            else -> {
                // Only a failed refresh stops the pull-to-refresh spinner; loading or successful
                // states leave it as it is.
                val loadStates = p1 as CombinedLoadStates
                if (loadStates.refresh is LoadState.Error) {
                    (target as LazyLoadFragment<*, *>).refreshLayout.isRefreshing = false
                }
            }
        }
    }
}
