/*
 * Acts as the collector for the repository stream in the text send path and forwards every
 * ChatStreamEvent to both of its targets, with no filtering.
 */
package app.chat.vm

import app.chat.sse.ChatStreamEvent
import app.scene.SceneState
import kotlinx.coroutines.flow.FlowCollector

class TextMessageCollector(
    private val downstream: FlowCollector<SceneState>,
    private val handler: SendTextMessageResultHandler
) : FlowCollector<ChatStreamEvent> {
    override suspend fun emit(value: ChatStreamEvent) {
        // Handle each event first, then pass it on to the UI events
        handler.handle(value)
        downstream.emit(SceneState.StatusChanged(value))
    }
}
