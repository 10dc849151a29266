/*
 * Regenerates a bot reply in place: it blanks the stored text and requests a regeneration stream
 * for the same message id. RegenerateCollector rewrites the message for each event, and
 * MappingCollector forwards every event to uiEvents.
 */
package app.chat.vm

import app.chat.conversation.BaseMessage
import app.chat.conversation.CounterItem
import app.chat.conversation.ReceivedTextMessage
import app.chat.sse.ChatInput
import app.chat.sse.ChatStreamEvent
import app.chat2.getChatType
import app.chat2.getSceneStatus
import app.image.UserUtil
import app.scene.SceneState
import kotlinx.coroutines.flow.onEach

class RegenerateFlow(
    private val message: ReceivedTextMessage?,
    private val viewModel: ConversationViewModel,
    private val request: BaseMessage
) {
    suspend fun run() {
        val flow = viewModel.uiEvents
        val msg = message
        // A null message ends the run with a code-0 error status, and no stream is requested.
        if (msg == null) {
            flow.emit(SceneState.StatusChanged(ChatStreamEvent.Error(0, "Empty", null)))
            return
        }

        // The old text is kept so RegenerateCollector can restore it on failure; clearing the
        // message lets the chunks build the new reply from empty.
        val originalText = msg.message
        msg.message = ""
        msg.showEdit = false
        flow.tryEmit(SceneState.MessageSent(CounterItem(msg.messageId, 0)))

        val repo = viewModel.repository
        val messageId = msg.messageId
        val botId = repo.getBotId()
        val chatType = botId.getChatType()
        // Scene status is sent only for logged-in users; otherwise sceneInfo is null.
        val sceneStatus = if (UserUtil.isLoggedIn()) botId.getSceneStatus().toString() else null
        val input = ChatInput.TextInput(
            text = "",
            regenerate = true,
            messageId = messageId,
            chatType = chatType,
            sceneInfo = sceneStatus
        )

        // Each stream event updates the message first, then is forwarded as a status change
        val collector = RegenerateCollector(viewModel, msg, request, originalText)
        repo.chatSource.regenerate(input)
            .onEach { collector.handle(it) }
            .collect(MappingCollector(flow))
    }
}
