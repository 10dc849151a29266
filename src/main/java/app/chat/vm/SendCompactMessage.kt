/*
 * Sends a trimmed text message over the compact stream. Blank input only emits an error status.
 * Otherwise the user's message and a placeholder are shown first, and each stream state is then
 * passed through a collector to streamMessage. The call suspends until the stream ends.
 */
package app.chat.vm

import app.chat.conversation.CounterItem
import app.chat.conversation.TextMessage
import app.chat.sse.ChatStreamEvent
import app.chat.sse.CompactStream
import app.scene.SceneState
import java.util.UUID
import kotlin.math.abs
import kotlinx.coroutines.flow.channelFlow
import app.chat.conversation.SendCompactTextAction

suspend fun ConversationViewModel.sendCompactMessage(text: String) {
    val trimmedText = text.trim()
    if (trimmedText.isEmpty()) {
        uiEvents.emit(SceneState.StatusChanged(ChatStreamEvent.Error(0, "Empty message", null)))
        return
    }

    // The result is zero or negative. For example, a hash of 12345 gives -12345 for the
    // placeholder and -12344 for the pending message, so the two ids stay adjacent.
    val tempId = -abs(UUID.randomUUID().hashCode())
    val pendingMessage = TextMessage(
        id = tempId + 1,
        message = trimmedText,
        role = 2
    )
    val placeholder = CounterItem(
        id = tempId,
        roleId = 0
    )
    uiEvents.emit(SceneState.MessageSent(pendingMessage))
    uiEvents.emit(SceneState.MessageSent(placeholder))

    val collector = CompactMessageCollector(
        viewModel = this,
        pendingMessage = pendingMessage,
        placeholder = placeholder,
        tempId = tempId
    )
    val compactStream = CompactStream()
    val flow = channelFlow {
        SendCompactTextAction(compactStream, repository, trimmedText).invoke(this)
    }
    flow.collect(collector)
}
