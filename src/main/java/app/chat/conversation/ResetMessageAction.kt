/*
 * Resets the bot's conversation on the server first, then deletes its local rows and rebuilds the
 * list from whatever the database still holds.
 */
package app.chat.conversation

import app.chat2.getChatType
import app.chat2.getSceneStatus
import com.prirazo.john.ui.chat.db.ChatDatabase

/** Clears chat history from both server and local DB, returns refreshed list. */
class ResetMessageAction(private val repository: ConversationRepository) {
    suspend operator fun invoke(): ArrayList<BaseMessage> {
        val botId = repository.botId
        repository.api.resetChat(mapOf("bot_id" to botId))

        val messageDao = ChatDatabase.getDatabase().messageDao()
        if (getChatType(botId) == 2) messageDao.deleteTypeTwoByBotId(botId)
        else messageDao.deleteOtherTypesByBotId(botId)

        // Passing Int.MAX_VALUE as the limit reads every remaining row, and each row expands into
        // a sent item followed by its reply item.
        val msgList = messageDao.getRecentMessages(botId, getSceneStatus(botId), Int.MAX_VALUE)
        return msgList.flatMapTo(ArrayList()) { listOfNotNull(it.toContentMessage(), it.toBaseMessage()) }
    }
}
