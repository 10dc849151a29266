/*
 * Error callback for a voice request: it marks the message as failed and no longer requesting,
 * lets the view model take the next request, then emits a copy through tryEmit without suspending.
 */
package app.chat.vm

import app.chat.conversation.ReceivedTextMessage
import app.scene.SceneState

class ResetOnErrorAction(
    private val message: ReceivedTextMessage,
    private val viewModel: ConversationViewModel
) : Function1<Throwable, kotlin.Unit> {
    override fun invoke(it: Throwable) {
        message.isRequestVoiceFailed = true
        message.isRequestingVoice = false
        viewModel.loadingFlag = false
        viewModel.uiEvents.tryEmit(SceneState.MessageSent(message.copy()))
    }
}
