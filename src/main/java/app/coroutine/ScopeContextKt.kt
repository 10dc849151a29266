/*
 * The context for long-lived scopes: a supervisor job, so one failed child does not cancel its
 * siblings.
 */
package app.coroutine

import app.text.span.createBuilder
import kotlin.coroutines.CoroutineContext

fun createScopeContext(): CoroutineContext = createBuilder()
