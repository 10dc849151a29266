/*
 * Sends a trimmed text message through the repository's chat stream rather than the compact
 * stream. After a blank-input check it shows the user's message and a placeholder, then builds a
 * ChatInput for the current bot. It collects the resulting events with a TextMessageCollector,
 * which passes each one to the result handler and then to uiEvents.
 */
package app.chat.vm

import app.chat.conversation.CounterItem
import app.chat.conversation.ReceivedTextMessage
import app.chat.conversation.TextMessage
import app.chat.sse.ChatInput
import app.chat.sse.ChatStreamEvent
import app.chat2.getChatType
import app.chat2.getSceneStatus
import app.image.UserUtil
import app.scene.SceneState
import java.util.UUID
import kotlin.math.abs

suspend fun ConversationViewModel.sendTextMessage(text: String) {
    val trimmedText = text.trim()
    if (trimmedText.isEmpty()) {
        uiEvents.emit(SceneState.StatusChanged(ChatStreamEvent.Error(0, "Empty message", null)))
        return
    }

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
    // Shares the placeholder's id and is never emitted here; it reaches handleInputState through
    // the result handler.
    val contentModel = ReceivedTextMessage(
        id = tempId,
        roleId = 0
    )
    uiEvents.emit(SceneState.MessageSent(pendingMessage))
    uiEvents.emit(SceneState.MessageSent(placeholder))

    val botId = repository.botId
    val type = getChatType(botId)
    // Members send the bot's chat type as a string; for everyone else the field is null.
    val chatMode = if (UserUtil.isMember()) {
        type.toString()
    } else {
        null
    }

    val input = ChatInput.TextInput(
        question = trimmedText,
        isRefresh = false,
        baseId = botId,
        baseSceneId = getSceneStatus(botId),
        baseMode = chatMode
    )
    val resultHandler = SendTextMessageResultHandler(
        viewModel = this,
        contentModel = contentModel,
        pendingMessage = pendingMessage,
        placeholder = placeholder
    )

    val collector = TextMessageCollector(
        downstream = uiEvents,
        handler = resultHandler
    )
    val flow = repository.store.streamChat(input)
    flow.collect(
        collector
    )
}
