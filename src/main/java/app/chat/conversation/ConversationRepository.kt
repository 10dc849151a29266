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
import com.prirazo.john.ui.chat.db.CacheMessage
import com.prirazo.john.ui.chat.db.ChatDatabase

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
            ChatDatabase.getDatabase(ChatDatabase.provider).messageDao().insertAll(records)
        }
        return records.flatMapTo(ArrayList()) { mutableListOf(it.toSentMessage(), it.toReplyMessage()) }
    }

    fun toChatItems(list: List<CacheMessage>): ArrayList<BaseMessage> {
        return list
            .flatMapTo(ArrayList<BaseMessage>()) { mutableListOf(it.toSentMessage(), it.toReplyMessage()) }
            .also { base ->
                if (list.isNotEmpty() && list.first().unreadCount > 0) {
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
        if (id.getChatType() != 2 || includeScene) map["scenario_id"] = id.getSceneStatus()
        map["chat_model"] = id.getChatType()
        map.putAll(extras)
        return map
    }

}
