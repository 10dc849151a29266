/*
 * Callback that, like the stop-loading one, calls refreshTask(false) on the activity.
 */
package app.mine

import com.prirazo.john.ui.mine.TaskRewardActivity

class TaskRewardResetLoading(private val activity: TaskRewardActivity) : () -> Unit {
    override fun invoke() {
        activity.refreshTask(false)
    }
}
