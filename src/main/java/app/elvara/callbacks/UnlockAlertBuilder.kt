/*
 * Sets up a CommonDialog for unlocking one card when it is invoked with the dialog. Confirming
 * launches a task on the activity's lifecycle scope that unlocks the card, then reports back
 * through confirmAction.
 */
package app.elvara.callbacks

import androidx.lifecycle.lifecycleScope
import app.base.ui.CommonDialog
import app.coroutine.launchTask
import app.robot.vm.RobotUnlockSpecificCardCoroutine
import com.prirazo.john.bean.CardItemInfo
import com.prirazo.john.ui.elvara.RobotPreviewActivity
import com.soleman.boylove.R

class UnlockAlertBuilder(
    private val activity: RobotPreviewActivity,
    private val card: CardItemInfo,
    private val confirmAction: (robotId: Int, card: CardItemInfo) -> Unit,
    private val cardId: Int,
) : (CommonDialog) -> Unit {
    override fun invoke(dialog: CommonDialog) {
        dialog.setTitle(activity.getString(R.string.unlock_single_card))
        dialog.setConfirmButton {
                activity.lifecycleScope.launchTask {
                    activity.viewModel.RobotUnlockSpecificCardCoroutine(card.id)
                    // Runs only after unlockCard returns; the constructor's cardId, not card.id,
                    // goes in as robotId.
                    confirmAction(cardId, card)


            }
        }
    }
}
