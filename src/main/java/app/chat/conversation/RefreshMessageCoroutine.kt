/*
 * Pulls the latest message state from the API and applies it everywhere: paging fields go into
 * output, the robot profile gets the total count and hasMore flag, read ids are marked, and the
 * VoiceInfo and optional ChatItemEntity take the id and content of response.message. Both
 * response.message and the batch of messages are then written to the database.
 */
package app.chat.conversation

import com.prirazo.john.base.room.robot.RobotRepositoryImpl
import com.prirazo.john.ui.chat.db.ChatDatabase
import common.CardReadEvent
import event.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlin.math.ceil

class RefreshMessageCoroutine(
    private val repository: ConversationRepository,
    private val output: MessageOutput,
    private val isRefresh: Boolean,
    private val item: VoiceInfo,
    private val listener: ChatItemEntity?
) {
    suspend operator fun invoke(scope: CoroutineScope): List<ChatItemEntity> {
        val address = repository.api
        val response = address.getLastMessage(repository.buildParams(cacheTime = true))

        output.lastId = response.lastId
        output.hasMore = response.hasMore
        output.count = response.count
        val messageed = response.messages

        // hasReply is true when any returned message has type 1 and is already played.
        output.hasReply = messageed.any { it.type == 1 && it.played }
        RobotRepositoryImpl.updateProfile(
            chatId = repository.botId,
            record = Params(
                msgTotalCount = response.count, hasMore = response.hasMore
            )
        )
        repository.store.markRead(response.readIds)

        // On refresh the row under the item's old id is deleted first, because the item is
        // re-keyed to the server's id below; with no listener the content is blanked before it is
        // saved.
        if (isRefresh) {
            val id = item.id
            ChatDatabase.getDatabase(ChatDatabase.provider).messageDao().deleteById(id)

            if (listener == null) {
                response.message.content = ""
            }
        }

        item.id = response.message.id
        item.label = response.message.label
        listener?.id = (response.message.id)

        if (listener is ReceivedTextMessage) {
            listener.message = response.message.content
            listener.message2 = response.message.subContent
            listener.replyDuration = ceil(response.message.duration).toInt()
        }
        item.isReady = true
        ChatDatabase.getDatabase(
            ChatDatabase.provider
        ).messageDao().upsert(response.message)
        ChatDatabase.getDatabase(ChatDatabase.provider).messageDao().insertAll(messageed)
        // Each message yields its main item and its sub message, so three messages give six items;
        // unread ChatMessages also mark their card read and post a CardReadEvent.
        val result = messageed.flatMap { message ->
            val main = message.toChatMessage()
            if (main is ChatMessage && main.unread) {
                repository.store.markCardRead(main.chatId)
                EventBus.post(CardReadEvent(b9.c_2.c(main.chatId)))
            }
            listOf(main, message.toSubMessage())
        }

        return result
    }
}
