/*
 * Wraps each incoming chat stream event in a StatusChanged scene state and emits it to the
 * downstream collector, one per event.
 */
package app.chat.vm

import app.chat.sse.ChatStreamEvent
import app.scene.SceneState
import kotlinx.coroutines.flow.FlowCollector

/**
 * 文本消息收集器。
 */
internal class TextMessageCollector(
    private val downstream: FlowCollector<SceneState>,
) : FlowCollector<ChatStreamEvent> {

    override suspend fun emit(value: ChatStreamEvent) {
        downstream.emit(SceneState.StatusChanged(value))
    }
}
