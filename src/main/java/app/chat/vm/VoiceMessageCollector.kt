/*
 * Turns every chat stream event into a StatusChanged scene state emitted downstream;
 * VoiceMessageSender collects its voice stream into it.
 */
package app.chat.vm

import app.chat.sse.ChatStreamEvent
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
}
