/*
 * For kind 0, an unselected clicked view makes CiActivity call updateCost(3). Any other kind
 * dispatches SetRoleCacheAction to CRPreviewActivity's view model, whatever the view's selection
 * state.
 */
package app.ci

import android.view.View
import app.createrole.SetRoleCacheAction
import app.base.ui.InAppNotifyActivity
import com.prirazo.john.ui.ci.CiActivity
import com.prirazo.john.ui.cr.CRPreviewActivity

class PreviewActionClickHandler(private val target: InAppNotifyActivity<*>, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val it = p1 as View
                if (!it.isSelected) {
                    val activity = target as CiActivity
                    activity.updateCost(3)
                }
                Unit
            }

            else -> {
                // The argument must be a View, otherwise the cast throws ClassCastException.
                val it = p1 as View
                val activity = target as CRPreviewActivity
                activity.viewModel.updateRoleCache(SetRoleCacheAction)
                Unit
            }
        }
    }
}
