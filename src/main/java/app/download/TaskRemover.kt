/*
 * Callback that unregisters a task id and announces its removal.
 */
package app.download

class TaskRemover(private val taskId: Int) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        TaskRegistry.tasks.remove(taskId)

        DownloadEvents.taskCancels.tryEmit(taskId)
    }
}
