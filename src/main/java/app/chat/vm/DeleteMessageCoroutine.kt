/*
 * Deletes a message on the IO dispatcher, then marks the scene as started and emits
 * MessageReceived for that message.
 */
package app.chat.vm

import app.chat.conversation.BaseMessage
import app.chat.conversation.DeleteMessageJob
import app.scene.SceneState.MessageReceived
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteMessageCoroutine(
    private val viewModel: ConversationViewModel,
    private val message: BaseMessage
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            DeleteMessageJob(message, viewModel.repository).invoke()
        }
        // These steps run only after the delete returns, because withContext suspends until its
        // block finishes; if the delete throws, they are skipped.
        viewModel.sceneStarted = true
        viewModel.uiEvents.emit(MessageReceived(message))
    }
}
