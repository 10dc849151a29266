/*
 * Click listener whose kind selects the action: 0 dismisses the target as a login ToolTipPopup under
 * CrashShield, and any other value dismisses the target as a RobotCpDialog.
 */
package app.login2

import android.view.View
import app.crash3.CrashShield
import app.elvara.callbacks.RobotCpDialog
import com.facebook.login.widget.ToolTipPopup

class DispatchClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val b = target as ToolTipPopup
                if (CrashShield.isIgnored(ToolTipPopup::class.java)) return
                try {
                    b.dismiss()
                } catch (e: Throwable) {
                    CrashShield.reportCrash(ToolTipPopup::class.java, e)
                }
            }
            else -> {
                val b = target as RobotCpDialog
                // This dismisses the dialog even if the host's state is already saved.
                b.dismissAllowingStateLoss()
            }
        }
    }
}
