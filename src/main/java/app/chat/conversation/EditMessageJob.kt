/*
 * Replaces the text of a reply, both on the message shown and in its stored row.
 */
package app.chat.conversation

import com.prirazo.john.ui.chat.db.MessageUpdater

class EditMessageJob(
    private val repository: ConversationRepository,
    private val request: ReceivedTextMessage,
    private val newText: String
) {
    suspend operator fun invoke() {
        request.message = newText
        MessageUpdater.updateMessage(request.id) { it.receive = newText }
    }
}
