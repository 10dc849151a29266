/*
 * Sends a recorded voice file as a chat message. It first shows a local voice message, a
 * placeholder and a loading state. It uploads the file when no remote URL is known, then streams
 * the voice input to the bot. Each stream state passes through
 * ConversationViewModel.handleInputState before VoiceMessageCollector forwards it to uiEvents. A
 * missing file or empty upload result ends with an Error state.
 */
package app.chat.vm

import android.net.Uri
import app.chat.conversation.CounterItem
import app.chat.conversation.ReceivedTextMessage
import app.chat.conversation.VoiceMessage
import app.chat.sse.ChatInput
import app.chat.sse.ChatStreamEvent
import app.chat2.getChatType
import app.chat2.getSceneStatus
import app.image.ToastUtil
import app.image.UserUtil
import app.scene.SceneState
import app.util.CoroutineLauncher
import app.util.DispatcherKind
import app.util.upload
import com.soleman.boylove.R
import kotlinx.coroutines.flow.onEach
import java.io.File
import java.util.UUID
import kotlin.math.abs

internal class VoiceMessageSender(
    private val audioFile: File,
    private val conversationVm: ConversationViewModel,
    private val draft: VoiceMessage?,
    private val sendType: Int,
) {
    suspend fun send() {
        val uiEvents = conversationVm.uiEvents
        // A missing file ends the send before any message is shown, so the UI gets only the error.
        if (!audioFile.exists()) {
            ToastUtil.showToast(R.string.audio_not_found)
            uiEvents.emit(
                SceneState.StatusChanged(
                    ChatStreamEvent.Error(0, "Empty voice", null),
                ),
            )
            return
        }

        // 本地临时消息使用负数 id
        val chatId = -abs(UUID.randomUUID().hashCode())
        val voiceMessage = VoiceMessage(
            chatId + 1,
            null,
            audioFile,
            draft?.audioUrl ?: "",
            sendType,
            70,
        )
        val placeholder = CounterItem(id = chatId, roleId = 0)
        val outgoingText = ReceivedTextMessage(chatId, 0)

        // The voice message, placeholder and loading state are emitted before the upload, so they
        // show while it runs.
        uiEvents.emit(SceneState.MessageSent(voiceMessage))
        uiEvents.emit(SceneState.MessageSent(placeholder))

        uiEvents.emit(SceneState.StatusChanged(ChatStreamEvent.Loading))

        // 没有远端地址时先上传本地音频文件
        val remoteVoiceUrl = voiceMessage.audioUrl.ifEmpty {
            CoroutineLauncher.runOn(DispatcherKind.BACKGROUND) {
                Uri.fromFile(audioFile).upload("image")
            } ?: ""
        }

        if (remoteVoiceUrl.isNotEmpty()) {
            val repository = conversationVm.repository
            val botId = repository.botId
            // The local message takes the remote URL before streaming starts, and the same object
            // is later passed to handleInputState.
            voiceMessage.audioUrl = remoteVoiceUrl
            // chatType is sent only for members and is null otherwise.
            repository.store.streamChat(
                ChatInput.VoiceInput(
                    voiceUrl = remoteVoiceUrl,
                    baseId = botId,
                    baseSceneId = getSceneStatus(botId),
                    baseMode = if (UserUtil.isMember()) getChatType(botId).toString() else null,
                ),
            )
                .onEach { state ->
                    conversationVm.handleInputState(state, outgoingText, voiceMessage, placeholder)
                }
                .collect(VoiceMessageCollector(uiEvents))
        } else {
            uiEvents.emit(
                SceneState.StatusChanged(
                    ChatStreamEvent.Error(0, "Empty voice", null),
                ),
            )
        }
    }
}
