/*
 * ScopeContext.create gives the context for a long-lived scope (see createScopeContext).
 */
package scopes

import app.coroutine.createScopeContext
import kotlin.coroutines.CoroutineContext

object ScopeContext {
    fun create(): CoroutineContext = createScopeContext()
}
