/*
 * Provides a coroutine exception handler, registered under whatever context key the caller
 * supplies, that drops every uncaught exception without logging or rethrowing it.
 */
package g

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class n_2(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Swallow the error.
    }
}
