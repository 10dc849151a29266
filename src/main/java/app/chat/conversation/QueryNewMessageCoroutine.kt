/*
 * Asks the API how many new messages follow chatId and, only when that count is positive, fetches
 * that many through the repository.
 */
package app.chat.conversation

import com.prirazo.john.ui.chat.db.CacheMessage
import kotlinx.coroutines.CoroutineScope

class QueryNewMessageCoroutine(
    private val repository: ConversationRepository,
    private val chatId: Int
) {
    suspend operator fun invoke(scope: CoroutineScope): List<BaseMessage> {
        val address = repository.api
        val language = repository.buildParams(
            false,
            "chat_id" to chatId
        )
        val response = address.getNewMessageCount(language)
        // A missing or null num counts as 0, which returns an empty list without a second request.
        val messages = response["num"] as Int? ?: 0

        if (messages <= 0) {
            return emptyList()
        } else {
            return repository.fetchMessages(messages)
        }
    }
}
