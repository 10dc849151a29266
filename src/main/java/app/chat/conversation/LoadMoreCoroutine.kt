/*
 * Loads an older page of chat items starting from lastId, preferring the local message cache and
 * falling back to a remote fetch whose results are inserted into the database before conversion.
 */
package app.chat.conversation

import app.chat2.getSceneStatus
import com.prirazo.john.ui.chat.db.ChatDatabase
import app.util.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope

class LoadMoreCoroutine(
    private val repository: ConversationRepository,
    private val lastId: Int
) {
    suspend operator fun invoke(scope: CoroutineScope): List<BaseMessage> {
        val index = repository.botId
        val cache = ChatDatabase.getDatabase()
            .messageDao().getRecentMessages(index, getSceneStatus(index), lastId)
        if (cache.isNotEmpty()) {
            return repository.toChatItems(cache)
        }
        // A null result from the launcher becomes an empty list, so a failed or empty fetch
        // returns no items and writes nothing.
        val fetched = CoroutineLauncher.launch {
            LoadMoreRemoteCoroutine(repository, lastId).invoke(this)
        } ?: emptyList()
        if (fetched.isNotEmpty()) {
            ChatDatabase.getDatabase().messageDao().insertCacheMessages(fetched)
        }
        return repository.toChatItems(fetched)
    }
}
