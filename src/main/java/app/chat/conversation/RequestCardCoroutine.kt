/*
 * Requests a card for the current bot, marks it read and posts a CardReadEvent when it arrives
 * unread, upserts it into the message table, and returns it as a ChatMessage.
 */
package app.chat.conversation

import com.prirazo.john.ui.chat.db.ChatDatabase
import common.CardReadEvent
import event.EventBus
import kotlinx.coroutines.CoroutineScope

class RequestCardCoroutine(
    private val repository: ConversationRepository
) {
    suspend operator fun invoke(scope: CoroutineScope): ChatMessage {
        val address = repository.api
        val result = address.requestCard(
            params = repository.buildParams(
                cacheTime = true
            )
        )
        // result itself is not changed, so both the stored row and the returned ChatMessage keep
        // unread as received.
        if (result.unread) {
            EventBus.post(CardReadEvent(b9.c_2.c(result.chatId)))
            repository.store.markCardRead(result.chatId)
        }
        ChatDatabase.getDatabase(ChatDatabase.provider).messageDao().upsert(result)
        return with(result) {
            ChatMessage(id, chatId, payload, unread, extras, 2)
        }
    }
}
