/*
 * Fetches the first page of history, size 10 with no last_id and cacheTime false, as raw messages
 * that QueryHistoryCoroutine saves to the database before converting them.
 */
package app.chat.conversation

import com.prirazo.john.ui.chat.db.CacheMessage
import kotlinx.coroutines.CoroutineScope

class QueryHistoryRemoteCoroutine(
    private val repository: ConversationRepository
) {
    suspend operator fun invoke(scope: CoroutineScope): List<CacheMessage> {
        val address = repository.api
        val language = repository.buildParams(
            false,
            "size" to 10
        )
        return address.getHistory(language)
    }
}
