/*
 * Sends a recorded voice clip over the compact stream, in the same way as the text path. A missing
 * file shows a toast and emits an error status. Otherwise a pending voice item and a placeholder
 * are emitted, and each stream state goes through a VoiceMessageCollector to streamMessage until
 * the stream ends.
 */
package app.chat.vm

import app.chat.conversation.CounterItem
import app.chat.conversation.VoiceMessage
import app.chat.sse.ChatStreamEvent
import app.chat.sse.CompactStream
import app.image.ToastUtil
import app.scene.SceneState
import com.soleman.boylove.R
import java.io.File
import java.util.UUID
import kotlin.math.abs
import kotlinx.coroutines.flow.channelFlow
import app.chat.conversation.SendCompactVoiceAction

suspend fun ConversationViewModel.sendCompactVoiceMessage(
    audioFile: File,
    voiceMessage: VoiceMessage?,
    seconds: Int
) {
    if (!audioFile.exists()) {
        ToastUtil.showToast(R.string.audio_not_found)
        uiEvents.emit(SceneState.StatusChanged(ChatStreamEvent.Error(0, "Empty voice", null)))
        return
    }

    val tempId = -abs(UUID.randomUUID().hashCode())
    // Built from the local file with no text yet; a resend keeps the audio URL the earlier upload
    // gave, and a new clip (null voiceMessage) starts with none.
    val pendingVoice = VoiceMessage(
        id = tempId + 1,
        _text = null,
        _voiceFile = audioFile,
        audioUrl = voiceMessage?.audioUrl.orEmpty(),
        duration = seconds,
        role = 70
    )
    val placeholder = CounterItem(
        id = tempId,
        roleId = 0
    )
    uiEvents.emit(SceneState.MessageSent(pendingVoice))
    uiEvents.emit(SceneState.MessageSent(placeholder))

    val collector = VoiceMessageCollector.Compact(
        pendingVoice = pendingVoice,
        seconds = seconds,
        viewModel = this,
        placeholder = placeholder,
        tempId = tempId
    )
    val compactStream = CompactStream()
    // SendCompactVoiceAction runs only when collect starts this block, in the collecting
    // coroutine.
    val flow = channelFlow {
        SendCompactVoiceAction(pendingVoice, compactStream, repository, audioFile).invoke(this)
    }
    flow.collect(collector)
}
