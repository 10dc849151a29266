/*
 * launchTask starts a block on a scope through launchSafety, so its errors are printed rather
 * than crashing the app; it is called both on the scope and with the scope as first argument.
 */
package app.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

fun CoroutineScope.launchTask(block: suspend CoroutineScope.() -> Unit): Job = launchSafety(block = block)

@JvmName("launchTaskIn")
fun launchTask(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job =
    scope.launchSafety(block = block)
