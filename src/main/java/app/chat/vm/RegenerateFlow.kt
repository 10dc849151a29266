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
        flow.tryEmit(SceneState.MessageSent(CounterItem(msg.id, 0)))

        val repo = viewModel.repository
        val messageId = msg.id
        val botId = repo.botId
        val chatType = getChatType(botId)
        // The chat type is sent only for logged-in users; otherwise the mode is null. A refresh
        // sends the reply's id in place of the bot id.
        val chatMode = if (UserUtil.isLoggedIn()) chatType.toString() else null
        val input = ChatInput.TextInput(
            question = "",
            isRefresh = true,
            baseId = messageId,
            baseSceneId = getSceneStatus(botId),
            baseMode = chatMode
        )

        // Each stream event updates the message first, then is forwarded as a status change
        val collector = RegenerateCollector(viewModel, msg, request, originalText)
        repo.store.streamChat(input)
            .onEach { collector.handle(it) }
            .collect(MappingCollector(flow))
    }
}
