/*
 * Rebuilds the latest reply: it marks the view model temporary, builds follow-up items on the IO
 * dispatcher, emits refreshed info and the last message, attaches playback to voice messages, then
 * streams the built items.
 */
package app.chat.vm

import android.net.Uri
import app.chat.conversation.BaseMessage
import app.chat.conversation.RefreshMessageCoroutine
import app.chat.conversation.ReceivedTextMessage
import app.chat.conversation.VoiceMessage
import app.scene.SceneState.MessageSent
import app.scene.SceneState.WrapperUpdate
import app.media.PlayerHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 刷新最后一条消息
 *
 */
class RefreshLastMessage(private val viewModel: ConversationViewModel, private val lastMessage: ReceivedTextMessage, private val message: BaseMessage, private val forceRefresh: Boolean) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val stage = viewModel.uiEvents

        viewModel.isTemporary = true

        // Params are built before any event is emitted, so a failure here emits nothing.
        val params = withContext(Dispatchers.IO) {
            RefreshMessageCoroutine(viewModel.repository, viewModel.messageInfo, forceRefresh, lastMessage, message).invoke(this)
        }
        stage.emit(WrapperUpdate(viewModel.messageInfo))
        stage.emit(MessageSent(lastMessage))

        // 语音消息：优先使用本地文件，没有则使用远程地址
        if (message is VoiceMessage) {
            val id = message.id.toString()
            val uri = message.file?.let { Uri.fromFile(it) } ?: Uri.parse(message.audioUrl)
            // The audio source pairs the message id text with the chosen uri and the duration.
            message.voice = PlayerHolder.AudioInfo(id, uri, message.duration)
        }
        lastMessage.isRegenerating = false

        params.forEach {
            stage.emit(MessageSent(it))
            // The 50 ms pause shows the items one at a time, so three items take about 150 ms.
            delay(50)
        }
    }
}
