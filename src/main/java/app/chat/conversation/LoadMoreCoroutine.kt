/*
 * Loads an older page of chat items starting from lastId, preferring the local message cache and
 * falling back to a remote fetch whose results are inserted into the database before conversion.
 */
package app.chat.conversation

import chatstore.getSceneStatus
import com.prirazo.john.ui.chat.db.ChatDatabase
import app.util.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope

class LoadMoreCoroutine(
    private val repository: ConversationRepository,
    private val lastId: Int
) {
    suspend operator fun invoke(scope: CoroutineScope): List<ChatItemEntity> {
        val index = repository.botId
        val cache = ChatDatabase.getDatabase(ChatDatabase.provider)
            .messageDao().query(index, lastId, getSceneStatus(index))
        if (cache.isNotEmpty()) {
            return repository.toChatItems(cache)
        }
        // A null result from the launcher becomes an empty list, so a failed or empty fetch
        // returns no items and writes nothing.
        val fetched = CoroutineLauncher.launch {
            LoadMoreRemoteCoroutine(repository, lastId).invoke(this)
        } ?: emptyList()
        if (fetched.isNotEmpty()) {
            ChatDatabase.getDatabase(ChatDatabase.provider).messageDao().insertAll(fetched)
        }
        return repository.toChatItems(fetched)
    }
}
