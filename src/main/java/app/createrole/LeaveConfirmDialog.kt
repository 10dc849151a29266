/*
 * Sets up the leave dialog. The title shows 4 minus the current step count, but never less than 1
 * (a count of 5 shows 1). Confirm goes to `CiToggleHandler`.
 */
package app.createrole

import app.base.ui.CommonDialog
import app.ci.CiToggleHandler
import com.prirazo.john.ui.cr.CRActivity
import com.soleman.boylove.R
import kotlin.math.max

class LeaveConfirmDialog(private val activity: CRActivity) :
  (CommonDialog) -> Unit {
  override fun invoke(dialog: CommonDialog) {
    val stepCount = 4 - activity.viewModel.stepCountFlow.value
    dialog.setTitle(activity.getString(R.string.leave_cr, max(1, stepCount)))
    dialog.setConfirmButton(callback = CiToggleHandler(activity, 1))
  }
}
