/*
 * Starts a ListenMomentTask for the moment id derived from futureMessages, and caches the launched
 * job in sceneCache under that id.
 */
package app.chat.vm

import androidx.lifecycle.viewModelScope
import app.chat.conversation.BaseMessage
import app.coroutine.launchSafety

class StartGenerateCoroutine(
    private val viewModel: ConversationViewModel,
    private val futureMessages: ArrayList<BaseMessage>
) {

    suspend operator fun invoke() {
        val momentId = viewModel.localHistory.generateMoment(futureMessages)
        val current = viewModel.sceneCache[momentId]

        // Only start a new job when none is running for this id
        if (current?.isActive != true) {
            val job = viewModel.viewModelScope.launchSafety {
                ListenMomentTask(viewModel, futureMessages, momentId).invoke(this)
            }
            viewModel.sceneCache.put(momentId, job)
        }
    }
}
