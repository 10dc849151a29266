/*
 * One callback for two uses, chosen by kind: 0 expects a Dialog and shows CrHostFragment from
 * the host fragment; any other kind expects a View and finishes the activity.
 */
package app.createrole

import android.app.Dialog
import android.view.View
import com.prirazo.john.ui.elvara.RobotPreviewActivity

class DialogActionHandler(private val target: Any, private val kind: Int) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                (value as Dialog)
                CrHostFragment().show((target as CreateRoleTwoFragment).parentFragmentManager)
            }
            else -> {
                (value as View)
                (target as RobotPreviewActivity).finish()
            }
        }
    }
}
