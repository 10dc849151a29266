/*
 * Fetches a greeting message for the current bot from the repository's API and, when one comes
 * back, upserts it into the local message table before returning it, so a null result is returned
 * without touching the database.
 */
package app.chat.conversation

import com.prirazo.john.ui.chat.db.CacheMessage
import com.prirazo.john.ui.chat.db.ChatDatabase
import app.helper.AppPrefs
import kotlinx.coroutines.CoroutineScope

class GreetingsCoroutine(
    private val repository: ConversationRepository,
    private val conveyCode: String?
) {
    suspend operator fun invoke(scope: CoroutineScope): CacheMessage? {
        val address = repository.api
        val index = repository.botId
        // chat_model is sent only for logged-in users and maps to null otherwise, alongside a
        // convey_code that may itself be null.
        val language = mapOf(
            "convey_code" to conveyCode,
            "role_id" to index,
            "chat_model" to if (app.image.UserUtil.isLoggedIn()) app.chat2.getChatType(
                index
            ).toString() else null,
            "lang" to AppPrefs.robotLanguage.code
        )
        val message = address.getGreetings(language)
        message?.let {
            ChatDatabase.getDatabase().messageDao().insertCacheMessage(it)
        }
        return message
    }
}
