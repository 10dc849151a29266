/*
 * Mirror of the pure-mode-on handler. For kind 0, an unselected clicked view on CiActivity
 * switches pure mode off and reloads card options. Any other kind opens create step 1 on
 * CRPreviewActivity.
 */
package app.ci

import android.view.View
import app.base.ui.InAppNotifyActivity
import com.prirazo.john.ui.ci.CiActivity
import com.prirazo.john.ui.cr.CRPreviewActivity

class ToggleOffClickHandler(private val target: InAppNotifyActivity<*>, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val it = p1 as View
                val activity = target as CiActivity
                if (!it.isSelected) {
                    // The flag is set first, so the reload runs with pure mode already off.
                    activity.setPureMode(false)
                    activity.loadCardOptions()
                }
                Unit
            }

            else -> {
                val it = p1 as View
                val activity = target as CRPreviewActivity
                activity.openCreateStep(1)
                Unit
            }
        }
    }
}
