/*
 * Process-wide map from task id to its active download, and a refresh of one task's state that
 * swallows request failures.
 */
package app.download

import app.coroutine.LaunchCoroutine

object TaskRegistry {
    val tasks = mutableMapOf<Int, LaunchCoroutine<Unit>>()

    suspend fun refreshTaskSafely(taskId: Int) {
        runCatching { refreshTask(taskId) }
    }
}
