/*
 * Initializes a conversation: the role scene id first, then getOrStartScene.
 */
package app.chat.vm

import androidx.lifecycle.viewModelScope
import app.coroutine.launchSafety

class ConversationInitCoroutine(
    private val viewModel: ConversationViewModel
) {
    suspend fun invoke() {
        viewModel.initRoleSceneId()
        viewModel.getOrStartScene()

        // Temporary conversations skip both entering the chat and loading history.
        if (viewModel.isTemporary) return

        // This is launched separately, so queryHistory runs without waiting for it.
        viewModel.viewModelScope.launchSafety {
            EnterChatCoroutine(viewModel).invoke()
        }
        viewModel.queryHistory()
    }
}
