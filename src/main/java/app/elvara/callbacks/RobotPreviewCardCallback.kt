/*
 * Reacts to a tap on a card in the preview list. A locked card opens the unlock alert with a
 * RobotPreviewItemClickHandler. An unlocked card gets no action from this callback.
 */
package app.elvara.callbacks

import app.dialog.DialogHelper
import com.prirazo.john.bean.CardItemInfo
import com.prirazo.john.ui.elvara.RobotPreviewActivity

class RobotPreviewCardCallback(
    private val activity: RobotPreviewActivity
) : (Any, Int) -> Unit {
    override fun invoke(data: Any, position: Int) {
        val cardItem = data as CardItemInfo
        if (!cardItem.isUnlock) {
            // The role id is read when the card is tapped, so the alert always uses the view
            // model's current role.
            val roleId = activity.viewModel.botId
            DialogHelper.showUnlockAlert(
                activity,
                UnlockAlertBuilder(
                    activity,
                    cardItem,
                    RobotPreviewItemClickHandler(activity),
                    roleId
                )
            )
        }
    }
}
