/*
 * Sets up a common dialog that confirms account deletion. Its confirm button does not delete
 * anything itself; it opens a second alert built by DelAccAlertBuilder.
 */
package com.prirazo.john.ui.mine

import app.base.ui.CommonDialog
import app.dialog.DialogHelper
import app.mine.DelAccAlertBuilder
import com.soleman.boylove.R

class DeleteAccountAlert(private val activity: SettingActivity) :
    (CommonDialog) -> Unit {

    override fun invoke(dialog: CommonDialog) {
        dialog.setTitle(activity.getString(R.string.title_del_acc_1))
        dialog.setConfirmButton {
            DialogHelper.showCommonAlert(activity, DelAccAlertBuilder(activity))
        }
    }
}
