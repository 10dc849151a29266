/*
 * The voice version of the compact collector: every compact-stream state is routed to
 * streamMessage with the pending voice item, its placeholder and the temporary id fixed for one
 * send.
 */
package app.chat.vm

import app.chat.conversation.CounterItem
import app.chat.conversation.VoiceMessage
import app.chat.sse.CompactStream
import kotlinx.coroutines.flow.FlowCollector

class VoiceMessageCollector(
    private val pendingVoice: VoiceMessage,
    private val seconds: Int,
    private val viewModel: ConversationViewModel,
    private val placeholder: CounterItem,
    private val tempId: Int
) : FlowCollector<CompactStream.CompactState> {
    override suspend fun emit(value: CompactStream.CompactState) {
        // Reset on every state, so each streamMessage call sees the recorded length whatever
        // earlier handling did to this mutable field.
        pendingVoice.duration = seconds
        viewModel.streamMessage(
            value = value,
            pendingMessage = pendingVoice,
            placeholder = placeholder,
            tempId = tempId
        )
    }
}
