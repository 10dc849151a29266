/*
 * Launches a block as a LaunchCoroutine whose uncaught errors go to a handler that prints them.
 * The returned coroutine lets callers attach completion and cancel handlers.
 */
package app.coroutine

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.delay
import kotlinx.coroutines.newCoroutineContext

/**
 * 在协程中安全的异步执行
 * @param context 异步执行的环境
 * @param block 执行的代码
 */
fun <T> CoroutineScope.launchSafety(
    context: CoroutineContext = coroutineContext,
    block: suspend CoroutineScope.() -> T,
): LaunchCoroutine<T> {
    val job =
        launchCoroutine(context = context, start = CoroutineStart.DEFAULT, block = {
            delay(1L)
            block()
        })
    return job
}

/**
 * Combines the given context with a printing handler under the CoroutineExceptionHandler key,
 * which replaces any handler already in the context.
 */
private fun <T> CoroutineScope.launchCoroutine(
    context: CoroutineContext,
    start: CoroutineStart,
    block: suspend CoroutineScope.() -> T,
): LaunchCoroutine<T> = LaunchCoroutine<T>(
    parent = newCoroutineContext(context) + PrintingExceptionHandler(CoroutineExceptionHandler),
    active = true,
).apply {
    // The lists are lateinit and read by the completion callbacks, so they must exist before start
    // runs the body.
    cancelHandlers = ArrayList(0)
    completionActions = ArrayList(0)
    successHandlers = ArrayList(0)
    completeHandlers = ArrayList(0)
    this.start(start, this, block)
}
