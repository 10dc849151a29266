/*
 * Fills in the CommonDialog shown before a moment is removed: a confirmation message, and a delete
 * button whose click runs MomentDeleteConfirmAction for the same card.
 */
package com.prirazo.john.ui.elvara

import app.base.ui.CommonDialog
import com.prirazo.john.bean.MomentCard
import com.soleman.boylove.R

class MomentDeleteAlertBuilder(
    private val fragment: RobotMomentFragment2,
    private val card: MomentCard
) : (CommonDialog) -> Unit {
  override fun invoke(commonDialog: CommonDialog) {
    commonDialog.setMessage(fragment.getString(R.string.remove_moment_confirm))
    val deleteText: String = fragment.getString(R.string.delete)
    val confirmAction: MomentDeleteConfirmAction = MomentDeleteConfirmAction(fragment, card)
    commonDialog.setConfirmButton(deleteText, confirmAction)
  }
}
