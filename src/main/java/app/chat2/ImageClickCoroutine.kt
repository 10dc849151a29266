/*
 * Processes a card unlock for the current scene, using the tapped message's version as the action
 * text.
 */
package app.chat2

import app.chat.conversation.ChatMessage
import app.robot.UnlockCardCase
import com.prirazo.john.ui.chat.ConversationActivity

class ImageClickCoroutine(
    private val activity: ConversationActivity,
    private val message: ChatMessage,
) {
    suspend fun invoke() = UnlockCardCase.instance.processCardUnlock(
        scenarioId = activity.viewModel.sceneId,
        actionText = message.version
    )
}
