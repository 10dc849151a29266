package app.http.interceptor

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Simple shared event bus. Provides a [SharedFlow] for emitting arbitrary events
 * and a shared string value.
 */
object EventChannel {
    /** Shared, replay-less flow for broadcasting events. */
    val channel = MutableSharedFlow<Any>(
        0, 1, BufferOverflow.DROP_OLDEST
    )

    /** Shared string value, empty by default. */
    var cachedValue = ""
}
