/*
 * Click callback shared by two screens and chosen by kind. Kind 0 treats the target as CiActivity:
 * if the clicked view is not yet selected, it turns pure mode on and reloads card options. Any
 * other kind opens create step 0 on CRPreviewActivity.
 */
package app.ci

import android.view.View
import app.base.ui.InAppNotifyActivity
import com.prirazo.john.ui.ci.CiActivity
import com.prirazo.john.ui.cr.CRPreviewActivity

class ToggleOnClickHandler(private val target: InAppNotifyActivity<*>, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val it = p1 as View
                val activity = target as CiActivity
                // An already selected view is ignored, so clicking it again does not reload the
                // same options.
                if (!it.isSelected) {
                    activity.setPureMode(true)
                    activity.loadCardOptions()
                }
                Unit
            }

            else -> {
                val it = p1 as View
                val activity = target as CRPreviewActivity
                activity.openCreateStep(0)
                Unit
            }
        }
    }
}
