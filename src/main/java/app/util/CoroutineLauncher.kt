/*
 * Runs the app's coroutine work safely. launch(scope) {..} starts a block through launchSafety, so
 * an error is printed instead of crashing the app. The suspending forms run a block and give its
 * result, or null when it throws (a cancellation still propagates): runSafely and its other names,
 * runOn on a dispatcher chosen by DispatcherKind, and the retrying forms, which try the block up
 * to the given number of times with RETRY_DELAY ms between tries.
 */
package app.util

import app.coroutine.launchSafety
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

object CoroutineLauncher {

    const val RETRY_DELAY = 1000L

    fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launchSafety(block = block)

    suspend fun <T> launch(block: suspend CoroutineScope.() -> T): T? = runSafely(block)

    suspend fun <T> Launch(block: suspend CoroutineScope.() -> T): T? = runSafely(block)

    suspend fun <T> runSafely(block: suspend CoroutineScope.() -> T): T? =
        try {
            coroutineScope(block)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }

    suspend fun <T> callOrNull(block: suspend CoroutineScope.() -> T): T? = runSafely(block)

    suspend fun <T> safeApiCall(block: suspend CoroutineScope.() -> T): T? = runSafely(block)

    suspend fun <T> safeCall(block: suspend CoroutineScope.() -> T): T? = runSafely(block)

    suspend fun <T> runBlock(block: suspend CoroutineScope.() -> T): T? = runSafely(block)

    suspend fun <T> runInScope(block: suspend CoroutineScope.() -> T): T? = runSafely(block)

    suspend fun <T> runOn(kind: Int = DispatcherKind.IO, block: suspend CoroutineScope.() -> T): T? =
        runSafely { withContext(DispatcherKind.dispatcher(kind), block) }

    suspend fun <T> retry(times: Int, block: suspend CoroutineScope.() -> T): T? {
        repeat(times.coerceAtLeast(1) - 1) {
            runSafely(block)?.let { return it }
            delay(RETRY_DELAY)
        }
        return runSafely(block)
    }

    suspend fun <T> run(times: Int, block: suspend CoroutineScope.() -> T): T? = retry(times, block)

    suspend fun <T> execute(times: Int = 1, block: suspend CoroutineScope.() -> T): T? = retry(times, block)

    suspend fun <T> runWithRetry(times: Int = 3, block: suspend CoroutineScope.() -> T): T? = retry(times, block)

    suspend fun <T> runDelayed(times: Int, block: suspend CoroutineScope.() -> T): T? = retry(times, block)
}

/** Which dispatcher CoroutineLauncher.runOn uses. */
object DispatcherKind {
    const val MAIN = 0
    const val IO = 1
    const val BACKGROUND = 2

    fun dispatcher(kind: Int): CoroutineDispatcher = when (kind) {
        MAIN -> Dispatchers.Main
        BACKGROUND -> Dispatchers.Default
        else -> Dispatchers.IO
    }
}
