/*
 * Loads the first page of chat items for the current bot: cached messages are used when any exist;
 * otherwise a remote history fetch is inserted into the database and converted.
 */
package app.chat.conversation

import app.chat2.getSceneStatus
import com.prirazo.john.ui.chat.db.ChatDatabase
import app.util.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope

class QueryHistoryCoroutine(
    private val repository: ConversationRepository
) {
    suspend operator fun invoke(scope: CoroutineScope): List<BaseMessage> {
        val index = repository.botId
        // Int.MAX_VALUE, the largest Int, is passed as the id bound where LoadMoreCoroutine gives
        // lastId.
        val cache = ChatDatabase.getDatabase()
            .messageDao().getRecentMessages(index, getSceneStatus(index), Int.MAX_VALUE)
        if (cache.isNotEmpty()) {
            return repository.toChatItems(cache)
        }
        val fetched = CoroutineLauncher.launch {
            QueryHistoryRemoteCoroutine(repository).invoke(this)
        } ?: emptyList()
        if (fetched.isNotEmpty()) {
            ChatDatabase.getDatabase().messageDao().insertCacheMessages(fetched)
        }
        return repository.toChatItems(fetched)
    }
}
