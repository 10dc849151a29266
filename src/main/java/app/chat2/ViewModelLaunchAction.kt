/*
 * Action that launches, in the view model's scope, regeneration of a received text reply for a
 * message, so the work ends when the view model is cleared.
 */
package app.chat2

import androidx.lifecycle.viewModelScope
import app.chat.conversation.BaseMessage
import app.chat.conversation.ReceivedTextMessage
import app.coroutine.launchSafety
import com.prirazo.john.ui.chat.ConversationActivity

class ViewModelLaunchAction(
    private val activity: ConversationActivity,
    private val item: ReceivedTextMessage,
    private val message: BaseMessage
) : () -> Unit {
    override fun invoke() {
        val viewModel = activity.viewModel
        viewModel.viewModelScope.launchSafety {
            viewModel.regenerate(item, message)
        }
    }
}
