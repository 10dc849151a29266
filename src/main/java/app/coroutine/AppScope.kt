/*
 * Process-wide scope on the main dispatcher, plus the context from createBuilder. AppScope is
 * itself that scope, so work can be launched on AppScope or on AppScope.scope.
 */
package app.coroutine

import app.text.span.createBuilder
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

object AppScope : CoroutineScope {
    val scope = CoroutineScope(createBuilder() + Dispatchers.Main)

    override val coroutineContext: CoroutineContext get() = scope.coroutineContext
}
