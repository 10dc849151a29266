/*
 * Drives the moment animation on ConversationActivity from the view model's momentState and opens
 * the generating or recap screens. start() suspends while it collects and handles each state in
 * order.
 */
package app.chat2

import androidx.lifecycle.lifecycleScope
import app.moment.MomentGeneratingFragment
import app.moment.MomentUiState
import app.chat.conversation.BaseMessage
import com.prirazo.john.ui.chat.ConversationActivity
import kotlinx.coroutines.launch

internal class ProgressFlowCollector(private val activity: ConversationActivity) {

    suspend fun start() {
        activity.viewModel.messagesFlowAlias.collect {
            when (it) {
                is MomentUiState.Error -> {
                    // Error and Idle both stop the animation and rewind it to the first frame, so
                    // the next Generating state plays from the beginning.
                    activity.binding.momentAnimView.cancelAnimation()
                    activity.binding.momentAnimView.progress = 0f
                }

                is MomentUiState.Generating -> {
                    activity.binding.momentAnimView.setAnimation("moment.json")
                    activity.binding.momentAnimView.playAnimation()

                    // The generating fragment opens only for states with jump set; otherwise the
                    // animation plays on its own.
                    if (it.jump) {
                        MomentGeneratingFragment.Launcher.show(
                            activity.supportFragmentManager,
                            activity.viewModel.botId,
                            it.taskId,
                            it.messages.filterIsInstance<BaseMessage>(),
                            -1,
                            -1
                        )
                    }
                }

                MomentUiState.IdleState -> {
                    activity.binding.momentAnimView.cancelAnimation()
                    activity.binding.momentAnimView.progress = 0f
                }

                is MomentUiState.Success -> {
                    // The recap is shown from a new coroutine so collection is not held up.
                    activity.lifecycleScope.launch {
                        RecapOverlayCoroutine(activity, it).invoke()
                    }
                }
            }
        }
    }

}
