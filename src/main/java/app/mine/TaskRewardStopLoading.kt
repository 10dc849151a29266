/*
 * Callback that calls refreshTask(false) on the task reward activity whenever invoked.
 */
package app.mine

import com.prirazo.john.ui.mine.TaskRewardActivity

class TaskRewardStopLoading(private val activity: TaskRewardActivity) : () -> Unit {
    override fun invoke() {
        activity.refreshTask(false)
    }
}
