/*
 * Binds the per-send objects (the received-message model, the pending user message and its
 * placeholder) to one view model, so each stream event can be passed to handleInputState with only
 * the event as its argument.
 */
package app.chat.vm

import app.chat.conversation.CounterItem
import app.chat.conversation.ReceivedTextMessage
import app.chat.conversation.TextMessage
import app.chat.sse.ChatStreamEvent

class SendTextMessageResultHandler(
    private val viewModel: ConversationViewModel,
    private val contentModel: ReceivedTextMessage,
    private val pendingMessage: TextMessage,
    private val placeholder: CounterItem
) {
    suspend fun handle(result: ChatStreamEvent) {
        viewModel.handleInputState(result, contentModel, pendingMessage, placeholder)
    }
}
