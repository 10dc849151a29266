/*
 * Wraps every stream event in SceneState.StatusChanged and passes it to the downstream collector.
 */
package app.chat.vm

import app.chat.sse.ChatStreamEvent
import app.scene.SceneState
import kotlinx.coroutines.flow.FlowCollector

internal class MappingCollector(private val downstream: FlowCollector<SceneState>) :
    FlowCollector<ChatStreamEvent> {
    override suspend fun emit(value: ChatStreamEvent) {
        downstream.emit(SceneState.StatusChanged(value))
    }
}
