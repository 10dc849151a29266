/*
 * Holds the per-bot dependencies that the action classes read, and builds the message lists shown
 * in chat history. Both server history and local cache rows become paired sent and reply items,
 * and buildParams supplies the shared request keys for this bot.
 */
package app.chat.conversation

import app.api.ChatApi
import app.chat.sse.ChatStreamRepository
import app.chat2.getChatType
import app.chat2.getSceneStatus
import com.prirazo.john.bean.AppConfig
import com.prirazo.john.bean.Scenario
import com.prirazo.john.ui.chat.db.CacheMessage
import com.prirazo.john.ui.chat.db.ChatDatabase
import kotlinx.coroutines.coroutineScope

/**
 * Coordinator for a single conversation (bot). Owns shared dependencies and handles
 * message persistence + item-list building for the chat history surface.
 *
 * Action classes in the `conversation/` package depend on this for their inputs.
 */
class ConversationRepository(
    val botId: Int,
    val api: ChatApi,
    val store: ChatStreamRepository,
    val chatHistory: RobotCacheUpdater,
    val config: AppConfig,
) {

    /** Fetches history from the server, persists it locally, and returns UI items. */
    suspend fun fetchMessages(size: Int): ArrayList<BaseMessage> {
        val records = api.getChatHistory(buildParams(false, "size" to size))
        // Writes nothing for an empty page. Records are inserted before they are mapped, so the
        // local cache holds every row the returned list shows.
        if (records.isNotEmpty()) {
            ChatDatabase.getDatabase().messageDao().insertCacheMessages(records)
        }
        return records.flatMapTo(ArrayList()) { listOfNotNull(it.toContentMessage(), it.toBaseMessage()) }
    }

    fun toChatItems(list: List<CacheMessage>): ArrayList<BaseMessage> {
        // Rows come newest first and index 0 is the newest item, so each reply goes before its question.
        return list
            .flatMapTo(ArrayList<BaseMessage>()) { listOfNotNull(it.toBaseMessage(), it.toContentMessage()) }
            .also { base ->
                // A full page (10 rows, the DAO's page size) may have older rows behind it.
                if (list.size >= 10) {
                    base.add(UnlimitedItem.UNLIMITED)
                }
            }
    }

    /**
     * Builds the standard request params with bot_id / chat_model / scenario_id.
     * `scenario_id` is omitted when the current chat type is 2 and the caller
     * hasn't requested it via [includeScene].
     */
    fun buildParams(
        includeScene: Boolean,
        vararg extras: Pair<String, Any?>,
    ): LinkedHashMap<String, Any?> {
        val id = botId
        val map = linkedMapOf<String, Any?>("bot_id" to id)
        // Extras are put in last, so an extra named bot_id or chat_model replaces the computed
        // value. The map keeps insertion order: bot_id, then scenario_id if present, then
        // chat_model, then the extras.
        if (getChatType(id) != 2 || includeScene) map["scenario_id"] = getSceneStatus(id)
        map["chat_model"] = getChatType(id)
        map.putAll(extras)
        return map
    }

    suspend fun getScenes(): List<Scenario> = api.getScenes(buildParams(true)).list.orEmpty()

    /** Stored history of the current scene, or the server's first page when nothing is stored. */
    suspend fun queryMessages(): List<BaseMessage> = coroutineScope { QueryHistoryCoroutine(this@ConversationRepository)(this) }

    /** Messages newer than lastId that the server holds and the cache does not. */
    suspend fun queryNewMessage(lastId: Int): List<BaseMessage> =
        coroutineScope { QueryNewMessageCoroutine(this@ConversationRepository, lastId)(this) }

    /** The newest exchange on the server; its reply, or its question when it has no reply. */
    suspend fun fetchLatest(): BaseMessage? = fetchMessages(1).lastOrNull()

    /** The opening message for a convey code, stored before it is returned. */
    suspend fun sendGreeting(code: String): CacheMessage? =
        coroutineScope { GreetingsCoroutine(this@ConversationRepository, code)(this) }

}
