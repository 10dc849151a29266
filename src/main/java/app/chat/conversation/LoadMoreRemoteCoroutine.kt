/*
 * Requests one page of history from the API with size 10 and the given last_id, without cache
 * time, returning the raw messages for LoadMoreCoroutine to store and convert.
 */
package app.chat.conversation

import com.prirazo.john.ui.chat.db.CacheMessage
import kotlinx.coroutines.CoroutineScope

class LoadMoreRemoteCoroutine(
    private val repository: ConversationRepository,
    private val lastId: Int
) {
    suspend operator fun invoke(scope: CoroutineScope): List<CacheMessage> {
        val address = repository.api
        val language = repository.buildParams(
            false,
            "size" to 10,
            "last_id" to lastId
        )

        return address.getHistory(language)
    }
}
