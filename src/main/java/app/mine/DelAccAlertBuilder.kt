/*
 * Fills the delete-account dialog: the agree label goes on the cancel-slot button, which runs
 * SettingDialogAction type 0 to delete the account, while the confirm-slot button carries the
 * cancel label and no action.
 */
package app.mine

import app.base.ui.CommonDialog
import com.prirazo.john.ui.mine.SettingActivity
import com.soleman.boylove.R

class DelAccAlertBuilder(
    private val activity: SettingActivity
) : (CommonDialog) -> Unit {
    override fun invoke(dialog: CommonDialog) {
        dialog.setTitle(activity.getString(R.string.title_del_acc_2))
        dialog.setCancelButton(
            activity.getString(R.string.agree),
            SettingDialogAction(activity, 0)
        )
        dialog.setConfirmButton(activity.getString(R.string.cancel))
    }
}
