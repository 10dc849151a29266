/*
 * Click callback that dispatches on actionId and casts target to the type each branch needs: id 0
 * sets up the reset confirm dialog, id 1 flips a scenario widget's selection, and other ids handle
 * unlocking all robot cards.
 */
package app.ci

import com.prirazo.john.ui.ci.CiActivity
import com.prirazo.john.ui.cr.CRScenarioWidget
import com.prirazo.john.ui.elvara.RobotDetailActivity
import com.soleman.boylove.R
import app.base.ui.CommonDialog
import app.dialog.DialogHelper
import app.image.ToastUtil
import app.elvara.callbacks.UnlockAllAlertBuilder

class CiActionClickLambda(
    private val target: Any,
    private val actionId: Int,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (actionId) {
            0 -> {
                val dialog = p1 as CommonDialog
                val activity = target as CiActivity
                dialog.setTitle(activity.getString(R.string.body_reset_ci))
                // Confirming chains into CiDialogActionLambda id 0, which restarts CiActivity.
                dialog.onConfirm { CiDialogActionLambda(activity, 0).invoke(it) }
            }

            1 -> {
                val widget = target as CRScenarioWidget
                // Sets the selection to the opposite of its current value.
                if (widget.expanded) {
                    widget.setSelectedState(false)
                } else {
                    widget.setSelectedState(true)
                }
            }

            else -> {
                val activity = target as RobotDetailActivity
                // Nothing happens when roleDetail is null.
                activity.viewModel.roleDetail?.apply {
                    // With 10 of 10 cards unlocked the toast shows, while with 7 of 10 the
                    // unlock-all alert opens.
                    if (unlockCardNum >= allCardNum) {
                        ToastUtil.showText(activity.getString(R.string.no_more_pic))
                    } else {
                        DialogHelper.show(
                            activity,
                            UnlockAllAlertBuilder(activity, this)
                        )
                    }
                }
            }
        }
    }
}
