/*
 * Handles a preview card event in two steps: first an optional profile update through the
 * repository, then a coroutine that selects the card and opens the chat.
 */
package app.elvara.callbacks

import androidx.lifecycle.lifecycleScope
import app.util.CoroutineLauncher
import com.prirazo.john.base.room.robot.RobotRepositoryImpl
import com.prirazo.john.bean.CardItemInfo
import com.prirazo.john.ui.elvara.RobotPreviewActivity

class RobotPreviewUnlockHandler(
    private val activity: RobotPreviewActivity,
    private val cardInfo: CardItemInfo
) : Function2<Int, CardItemInfo, Unit> {

    override fun invoke(role: Int, info: CardItemInfo) {
        if (!activity.isShot) {
            RobotRepositoryImpl.updateProfileOnMain(role, ProfileNameSetter(info))
        }
        val robotId = activity.viewModel.botId
        // The coroutine runs on the activity's lifecycleScope, so it is cancelled if the activity
        // is destroyed. It receives the cardInfo captured at construction.
        CoroutineLauncher.launch(activity.lifecycleScope) { activity.ProceedToChatCoroutine(robotId, cardInfo) }
    }
}
