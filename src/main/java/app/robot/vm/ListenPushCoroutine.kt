/*
 * Waits for a TaskEvent matching this model's roleId, fetches the tasks for its taskId, and emits
 * them as a success result.
 */
package app.robot.vm

import app.api.TaskApiClient
import app.bus.FlowBus
import app.bus.flowOf
import app.util.CoroutineLauncher
import app.util.TaskEvent
import com.prirazo.john.bean.DuetShotTask
import kotlinx.coroutines.flow.first

suspend fun DuetShotViewModel.listenPush() {

    // first suspends until a matching event arrives and then stops collecting, so each call
    // handles only one push.
    val msg = FlowBus.instance.flowOf(TaskEvent::class.java).first {
        it.roleId == roleId
    }

    val bean = CoroutineLauncher.callOrNull {
        TaskApiClient.api.getDuetShotTasks(mapOf("task_id" to msg.taskId))
    } as List<DuetShotTask>?
    val result = bean ?: emptyList()
    submitJob?.cancel()
    resultChannel.emit(Result.success(result))
    submitting.value = false
}
