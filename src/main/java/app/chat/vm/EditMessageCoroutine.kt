/*
 * Replaces a received message's text with newText on the IO dispatcher, then sets sceneStarted and
 * emits MessageSent carrying the same request object.
 */
package app.chat.vm

import app.chat.conversation.EditMessageJob
import app.chat.conversation.ReceivedTextMessage
import app.scene.SceneState.MessageSent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EditMessageCoroutine(
    private val viewModel: ConversationViewModel,
    private val request: ReceivedTextMessage,
    private val newText: String
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            EditMessageJob(viewModel.repository, request, newText).invoke()
        }
        // This is reached only if the edit job returns normally; an exception skips both the flag
        // and the event.
        viewModel.sceneStarted = true
        viewModel.uiEvents.emit(MessageSent(request))
    }
}
