/*
 * Deletes one side of a stored exchange: a message the user sent blanks the row's question, a
 * reply blanks its answer, so the other side of the same row stays in the history.
 */
package app.chat.conversation

import com.prirazo.john.ui.chat.db.deleteReceivedMessage
import com.prirazo.john.ui.chat.db.deleteSendMessage

class DeleteMessageJob(
    private val message: BaseMessage,
    private val repository: ConversationRepository
) {
    suspend operator fun invoke() {
        if (message.isSent) deleteSendMessage(message.id) else deleteReceivedMessage(message.id)
    }
}
