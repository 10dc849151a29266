/*
 * Pulls the latest message state from the API and applies it everywhere: the running counters go
 * into output, the robot profile gets the image permission and intimacy value, and the reply item
 * (and the optional question before it) take the id and content of response.info, and the reply
 * its audio. Both response.info and the batch of messages are then written to the database, and
 * the batch comes back as list items.
 */
package app.chat.conversation

import com.prirazo.john.base.room.robot.RobotRepositoryImpl
import com.prirazo.john.ui.chat.db.ChatDatabase
import kotlinx.coroutines.CoroutineScope
import kotlin.math.ceil

class RefreshMessageCoroutine(
    private val repository: ConversationRepository,
    private val output: ConversationParams,
    private val isRefresh: Boolean,
    private val item: ReceivedTextMessage,
    private val listener: BaseMessage?
) {
    suspend operator fun invoke(scope: CoroutineScope): List<BaseMessage> {
        val address = repository.api
        val response = address.getLastMessage(repository.buildParams(true))

        output.freeNum = response.freeNum
        output.canGetImage = response.canGetImage
        output.intimacyValue = response.intimacyValue
        val messageed = response.messageList

        RobotRepositoryImpl.updateProfile(repository.botId) {
            canGetImage = response.canGetImage
            intimacyValue = response.intimacyValue
        }

        // On refresh the row under the item's old id is deleted first, because the item is
        // re-keyed to the server's id below.
        val messageDao = ChatDatabase.getDatabase().messageDao()
        if (isRefresh) {
            messageDao.deleteById(item.id)
        }

        item.id = response.info.id
        listener?.id = response.info.id
        item.message = response.info.receive
        item.replyDuration = ceil(response.info.replyDuration).toInt()
        item.replyAudioUrl = response.info.replyAudioUrl
        messageDao.insertCacheMessage(response.info)
        messageDao.insertCacheMessages(messageed)
        // Each message yields its sent item and its reply item, so three messages give up to six
        // items.
        return messageed.flatMap { message ->
            listOfNotNull(message.toContentMessage(), message.toBaseMessage())
        }
    }
}
