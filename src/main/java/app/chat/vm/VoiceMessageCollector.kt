/*
 * Turns every chat stream event into a StatusChanged scene state emitted downstream;
 * VoiceMessageSender collects its voice stream into it. Compact is the voice version of the
 * compact collector: every compact-stream state is routed to streamMessage with the pending voice
 * item, its placeholder and the temporary id fixed for one send.
 */
package app.chat.vm

import app.chat.conversation.CounterItem
import app.chat.conversation.VoiceMessage
import app.chat.sse.ChatStreamEvent
import app.chat.sse.CompactStream
import app.scene.SceneState
import kotlinx.coroutines.flow.FlowCollector

/**
 * 语音消息收集器。
 */
internal class VoiceMessageCollector(
    private val downstream: FlowCollector<SceneState>,
) : FlowCollector<ChatStreamEvent> {

    override suspend fun emit(value: ChatStreamEvent) {
        downstream.emit(SceneState.StatusChanged(value))
    }

    class Compact(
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
            viewModel.streamMessage(value, pendingVoice, placeholder, tempId)
        }
    }
}
