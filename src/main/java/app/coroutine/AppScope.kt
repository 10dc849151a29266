/*
 * Process-wide scope on the main dispatcher, plus the context from createBuilder.
 */
package app.coroutine

import app.text.span.createBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

object AppScope {
    val scope = CoroutineScope(createBuilder() + Dispatchers.Main)
}
