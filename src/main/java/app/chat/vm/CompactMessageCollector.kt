/*
 * Forwards every compact-stream state to the view model's streamMessage, together with the pending
 * message, placeholder and temporary id captured when the send began. One instance serves one send
 * and keeps no state of its own.
 */
package app.chat.vm

import app.chat.conversation.CounterItem
import app.chat.conversation.TextMessage
import app.chat.sse.CompactStream
import kotlinx.coroutines.flow.FlowCollector

class CompactMessageCollector(
    private val viewModel: ConversationViewModel,
    private val pendingMessage: TextMessage,
    private val placeholder: CounterItem,
    private val tempId: Int
) : FlowCollector<CompactStream.CompactState> {
    override suspend fun emit(value: CompactStream.CompactState) {
        viewModel.streamMessage(value, pendingMessage, placeholder, tempId)
    }
}
