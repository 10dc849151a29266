/*
 * Lets a Runnable be called as a suspend function; run() executes it directly and never suspends.
 */
package com.prirazo.john.base.room.robot

// Runs the wrapped task from inside a coroutine.
class RunnableSuspendFunction(private val task: Runnable) {
    suspend fun run() {
        return task.run()
    }
}
