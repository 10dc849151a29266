/*
 * For each TaskInfo event on the flow bus, launches a refresh of that task in the app scope. The
 * collector only launches the job and returns.
 */
package app.chat2

import app.bus.FlowBus
import app.bus.flowOf
import app.coroutine.AppScope
import app.coroutine.launchSafety
import app.download.TaskRegistry
import app.util.TaskInfo
import kotlinx.coroutines.flow.collectLatest

class UserSessionCoroutine {
    suspend operator fun invoke() = FlowBus.flowOf(TaskInfo::class.java).collectLatest { info ->
        AppScope.launchSafety { TaskRegistry.refreshTaskSafely(info.taskId) }
    }
}
