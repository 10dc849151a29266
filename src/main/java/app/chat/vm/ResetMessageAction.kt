/*
 * Loads a message list through resetMessageAction on the IO dispatcher, sets sceneStarted, then
 * emits the list as MessagesAppended.
 */
package app.chat.vm

import app.scene.SceneState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResetMessageAction(private val viewModel: ConversationViewModel) {
    suspend fun run() {
        val repo = viewModel.repository
        val list = withContext(Dispatchers.IO) { app.chat.conversation.ResetMessageAction(repo).invoke() }
        viewModel.sceneStarted = true
        viewModel.uiEvents.emit(SceneState.MessagesAppended(list))
    }
}
