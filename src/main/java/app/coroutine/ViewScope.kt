/*
 * A coroutine scope owned by a view or dialog, over the context it is given; the owner cancels
 * it when it goes away.
 */
package app.coroutine

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class ViewScope(override val coroutineContext: CoroutineContext) : CoroutineScope
