/*
 * Launches a block as a LaunchCoroutine whose uncaught errors go to a handler that prints them.
 * The returned coroutine lets callers attach completion and cancel handlers. It is called on the
 * scope or with the scope as first argument; a null context means the scope's own.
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
    context: CoroutineContext? = coroutineContext,
    block: suspend CoroutineScope.() -> T,
): LaunchCoroutine<T> {
    val job =
        launchCoroutine(context = context ?: coroutineContext, start = CoroutineStart.DEFAULT, block = {
            delay(1L)
            block()
        })
    return job
}

/**
 * The same launch with the scope as first argument (owner); a null context means the scope's own.
 */
@JvmName("launchSafetyIn")
fun <T> launchSafety(
    owner: CoroutineScope,
    context: CoroutineContext? = null,
    block: suspend CoroutineScope.() -> T,
): LaunchCoroutine<T> = owner.launchSafety(context, block)

/**
 * The form with a trailing default mask, as some call sites still pass it; the mask changes
 * nothing.
 */
@JvmName("launchSafetyMasked")
fun <T> launchSafety(
    owner: CoroutineScope,
    context: CoroutineContext?,
    block: suspend CoroutineScope.() -> T,
    @Suppress("UNUSED_PARAMETER") mask: Int,
): LaunchCoroutine<T> = owner.launchSafety(context, block)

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
