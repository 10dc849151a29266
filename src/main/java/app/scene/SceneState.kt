/*
 * Closed set of scene and chat states, each carrying at most one payload: a message list, a single
 * message, a scenario, conversation params or a stream event.
 */
package app.scene

import app.chat.conversation.BaseMessage
import app.chat.conversation.ConversationParams
import app.chat.sse.ChatStreamEvent
import com.prirazo.john.bean.Scenario

internal sealed class SceneState {
    /**
     * The only state without a payload and the only one with structural equality; the other
     * subclasses are plain classes compared by identity.
     */
    data object None : SceneState()
    class MessageList(val messages: List<BaseMessage>) : SceneState()
    class MessageReceived(val message: BaseMessage) : SceneState()
    class SceneSelected(val scene: Scenario) : SceneState()
    class WrapperUpdate(val wrapper: ConversationParams) : SceneState()
    class ScenesLoaded(val scenes: List<Scenario>) : SceneState()
    class MessageSent(val message: BaseMessage) : SceneState()
    class StatusChanged(val status: ChatStreamEvent) : SceneState()
    /**
     * Unlike the other single-message states, its message may be null.
     */
    class MessageUpdate(val message: BaseMessage?) : SceneState()
    class MessagesUpdated(val messages: List<BaseMessage>) : SceneState()
    class MessagesAppended(val messages: List<BaseMessage>) : SceneState()
    class MessageBatch(val messages: List<BaseMessage>) : SceneState()
}
