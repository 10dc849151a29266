/*
 * Handles the info button of the robot preview. Without a current card nothing happens. A locked
 * card opens the unlock alert, and an unlocked card loads the role chat for that card.
 */
package app.elvara.callbacks

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.dialog.DialogHelper
import app.coroutine.launchTask
import com.prirazo.john.ui.elvara.RobotPreviewActivity

class RobotPreviewInfoClickAction(
    private val activity: RobotPreviewActivity
) : (View) -> Unit {
    override fun invoke(v: View) {
        val card =
            activity.currentCard ?: return
        if (!card.isUnlock) {
            val roleId = activity.viewModel.botId
            // The unlock action also receives this card and a RobotPreviewUnlockHandler bound to
            // it, so both refer to the same card.
            DialogHelper.showUnlockAlert(
                activity,
                UnlockAlertBuilder(
                    activity,
                    card,
                    RobotPreviewUnlockHandler(activity, card),
                    roleId
                )
            )
        } else {
            val roleId = activity.viewModel.botId
            // Runs in the activity's lifecycle scope, so the load is cancelled if the activity is
            // destroyed.
            activity.lifecycleScope.launchTask {
                activity.ProceedToChatCoroutine(roleId, card)
            }
        }
    }
}
