/*
 * Click listener whose kind selects the action: 0 runs the target's a method as an a_2 under
 * CrashShield, and any other value dismisses the target as a RobotCpDialog.
 */
package app.login2

import android.view.View
import app.crash3.CrashShield
import app.elvara.callbacks.RobotCpDialog
import com.facebook.login.widget.a_2

class DispatchClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val b = target as a_2
                if (CrashShield.isIgnored(a_2::class.java)) return
                try {
                    b.a()
                } catch (e: Throwable) {
                    CrashShield.reportCrash(a_2::class.java, e)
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
