/*
 * Dialog callback whose behavior is chosen by actionId; each branch casts target, and sometimes
 * p1, to the type it needs, so a mismatched pairing throws ClassCastException.
 */
package app.ci

import android.content.Intent
import android.view.Gravity
import com.prirazo.john.ui.ci.CiActivity
import com.prirazo.john.ui.cr.CRPreviewActivity
import com.prirazo.john.ui.elvara.RobotDetailActivity
import com.soleman.boylove.R
import app.createrole.ActivityActionHandler
import app.base.ui.CommonDialog

class CiDialogActionLambda(
    private val target: Any,
    private val actionId: Int,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (actionId) {
            // Id 0 restarts the activity by starting a new intent for its own class after finish,
            // and both transitions are set to 0,0 so no animation shows.
            0 -> {
                val activity = target as CiActivity
                val intent = Intent(activity, activity::class.java)
                activity.finish()
                activity.overridePendingTransition(0, 0)
                activity.startActivity(intent)
                activity.overridePendingTransition(0, 0)
            }

            1 -> {
                // Id 1 expects p1 to be a CommonDialog, titles it for deletion and, on confirm,
                // runs ActivityActionHandler action 0 on the preview activity.
                val dialog = p1 as CommonDialog
                val activity = target as CRPreviewActivity
                dialog.setTitle(activity.getString(R.string.delete_cr))
                dialog.onConfirm { ActivityActionHandler(activity, 0).invoke(it) }
            }

            else -> {
                // Any other id opens the robot detail drawer from the end edge, and p1 is ignored.
                val activity = target as RobotDetailActivity
                val binding = activity.binding
                binding.drawerLayout.openDrawer(Gravity.END)
            }
        }
    }
}
