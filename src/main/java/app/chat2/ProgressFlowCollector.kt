/*
 * Drives the moment animation on ConversationActivity from the view model's momentState and opens
 * the generating or recap screens. start() suspends while it collects and handles each state in
 * order.
 */
package app.chat2

import androidx.lifecycle.lifecycleScope
import app.moment.MomentGeneratingFragment
import app.moment.MomentUiState
import com.prirazo.john.ui.chat.ConversationActivity
import kotlinx.coroutines.launch

internal class ProgressFlowCollector(private val activity: ConversationActivity) {

    suspend fun start() {
        activity.viewModel.momentState.collect {
            when (it) {
                is MomentUiState.ErrorState -> {
                    // Error and Idle both stop the animation and rewind it to the first frame, so
                    // the next Generating state plays from the beginning.
                    activity.binding.momentAnimView.cancelAnimation()
                    activity.binding.momentAnimView.progress = 0f
                }

                is MomentUiState.GeneratingState -> {
                    activity.binding.momentAnimView.setAnimation("moment.json")
                    activity.binding.momentAnimView.playAnimation()

                    // The generating fragment opens only for states with jump set; otherwise the
                    // animation plays on its own.
                    if (it.jump) {
                        MomentGeneratingFragment.show(
                            activity.supportFragmentManager,
                            activity.viewModel.botId,
                            it.taskId,
                            it.messages,
                            -1,
                            -1
                        )
                    }
                }

                MomentUiState.IdleState -> {
                    activity.binding.momentAnimView.cancelAnimation()
                    activity.binding.momentAnimView.progress = 0f
                }

                is MomentUiState.SuccessState -> {
                    // The recap dialog is shown from a new coroutine so collection is not held up.
                    // A failed or null result still opens the dialog, with rawId taken from
                    // orEmpty.
                    activity.lifecycleScope.launch {
                        val result = it.result.getOrNull()

                        MomentRecapDialog(
                            context = activity,
                            rawId = result?.id.orEmpty(),
                            botId = activity.viewModel.botId,
                        ).show()
                    }
                }
            }
        }
    }

}
