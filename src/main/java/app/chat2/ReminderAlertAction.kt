/*
 * Function object whose behaviour is chosen by kind. Kind 0 fills in a CommonDialog asking the
 * user to enable notifications. Any other kind opens a RemindWaterDialog from the NoticeActivity
 * target.
 */
package app.chat2

import android.view.View
import app.base.ui.CommonDialog
import app.velvelin.RemindWaterDialog
import com.prirazo.john.ui.remind.NoticeActivity
import com.soleman.boylove.R

class ReminderAlertAction(private val kind: Int, private val target: Any) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val owner = target as NotificationPermissionRequester
                (p1 as CommonDialog).setMessage(owner.grantedText)
                p1.setTitle(p1.context.getString(R.string.enable_notify))
                // Confirm launches the permission request. Cancel goes to NoticeDialogAction kind
                // 0, which only returns Unit.
                p1.setConfirmButton { dialog -> NotificationPermissionAction(owner)(dialog) }
                p1.setCancelButton { dialog -> NoticeDialogAction(0, owner)(dialog) }
                return Unit
            }
            else -> {
                p1 as View
                val drinkDialog = RemindWaterDialog()
                // A new dialog is created and shown on every click.
                drinkDialog.show((target as NoticeActivity).supportFragmentManager)
                return Unit
            }
        }
    }
}
