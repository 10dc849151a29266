/*
 * Acts as the collector for the repository stream in the text send path: every ChatStreamEvent is
 * first handed to the send's result handler, then wrapped in a StatusChanged scene state and
 * emitted to the downstream collector, one per event, with no filtering.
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
    private val handler: SendTextMessageResultHandler
) : FlowCollector<ChatStreamEvent> {

    override suspend fun emit(value: ChatStreamEvent) {
        // Handle each event first, then pass it on to the UI events
        handler.handle(value)
        downstream.emit(SceneState.StatusChanged(value))
    }
}
