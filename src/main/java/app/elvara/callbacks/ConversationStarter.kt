/*
 * Starts a conversation through ConversationActivity.ConversationLauncher with
 * RobotMomentFragment2's current botId and an empty second argument.
 */
package app.elvara.callbacks

import com.prirazo.john.ui.chat.ConversationActivity
import com.prirazo.john.ui.elvara.RobotMomentFragment2

class ConversationStarter(private val fragment: RobotMomentFragment2):()->Unit {
    override fun invoke() {
        ConversationActivity.ConversationLauncher.launch(fragment.viewModel.roleId, "")
    }
}
