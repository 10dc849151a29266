/*
 * Runs a block on the IO dispatcher and gives its result to the suspended caller.
 */
package app.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun <T> getIoCoroutineTypeDeferred(block: suspend CoroutineScope.() -> T): T =
    withContext(Dispatchers.IO, block)
