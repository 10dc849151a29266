/*
 * Fetches one task and publishes it to taskChanges.
 */
package app.download

import app.api.DownloadApiClient

suspend fun refreshTask(taskId: Int) {
    val find = DownloadApiClient.api.getDownloadTask(mapOf("task_id" to taskId)) ?: return

    // Other statuses, and a null response, publish nothing.
    if (find.status == 1 || find.status == -1) {
        DownloadEvents.taskChanges.emit(find)
    }
}
