/*
 * Processes a card unlock for the current bot, using the tapped message's version as the card id.
 */
package app.chat2

import app.chat.conversation.ChatMessage
import app.robot.UnlockCardCase
import com.prirazo.john.ui.chat.ConversationActivity

class ImageClickCoroutine(
    private val activity: ConversationActivity,
    private val message: ChatMessage,
) {
    suspend fun invoke() = UnlockCardCase.processCardUnlock(
        activity.viewModel.botId,
        message.version
    )
}
