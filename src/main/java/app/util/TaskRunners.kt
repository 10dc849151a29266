/*
 * Suspending shorthands over CoroutineLauncher for the view models and loaders that import them
 * as functions: get/runTask/runSafely give a block's result or null when it throws,
 * runWithDelay and launchIOAbort retry it the given number of times, launchIOAbort on the IO
 * dispatcher.
 */
package app.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun <T> get(block: suspend CoroutineScope.() -> T): T? = CoroutineLauncher.runSafely(block)

suspend fun <T> runTask(block: suspend CoroutineScope.() -> T): T? = CoroutineLauncher.runSafely(block)

suspend fun <T> runSafely(block: suspend CoroutineScope.() -> T): T? = CoroutineLauncher.runSafely(block)

suspend fun <T> runWithDelay(times: Int = 3, block: suspend CoroutineScope.() -> T): T? =
    CoroutineLauncher.retry(times, block)

suspend fun <T> launchIOAbort(times: Int = 1, block: suspend CoroutineScope.() -> T): T? =
    CoroutineLauncher.retry(times) { withContext(Dispatchers.IO, block) }
