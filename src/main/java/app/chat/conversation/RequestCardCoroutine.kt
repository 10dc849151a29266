/*
 * Requests a card for the current bot, posts a CardListState and marks it unlocked in the cached
 * robot profile when it arrives unread, upserts it into the message table, and returns it as a ChatMessage.
 */
package app.chat.conversation

import com.prirazo.john.base.room.robot.RobotRepositoryImpl
import com.prirazo.john.ui.chat.db.CacheMessage
import com.prirazo.john.ui.chat.db.ChatDatabase
import app.util.CardListState
import app.bus.FlowBus
import kotlinx.coroutines.CoroutineScope

class RequestCardCoroutine(
    private val repository: ConversationRepository
) {
    suspend operator fun invoke(scope: CoroutineScope): ChatMessage {
        val address = repository.api
        val result = address.requestCard(
            params = repository.buildParams(
                true,
            )
        )
        // result itself is not changed, so both the stored row and the returned ChatMessage keep
        // unread as received.
        if (result.unread) {
            FlowBus.post(CardListState(listOf(result.chatId)))
            RobotRepositoryImpl.updateProfileOnMain(repository.botId) { cardList.find { it.id == result.chatId }?.isUnlock = true }
        }
        ChatDatabase.getDatabase().messageDao().insertCacheMessage(
            CacheMessage(id = result.id, botId = repository.botId, cardId = result.payload, type = 1, point = result.extras)
        )
        return with(result) {
            ChatMessage(id, chatId, payload, "", unread, extras)
        }
    }
}
