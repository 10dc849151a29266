/*
 * Click callback for CiActivity that calls updateCost(2) only when the clicked view is not yet
 * selected.
 */
package app.ci

import android.view.View
import com.prirazo.john.ui.ci.CiActivity

class CiOptionClickHandler(private val activity: CiActivity) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val it = p1 as View
        if (!it.isSelected) {
            activity.updateCost(2)
        }
        Unit
    }
}
