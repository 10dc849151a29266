/*
 * Resumes a suspended caller with a Boolean result; the isActive check skips a continuation
 * already cancelled or resumed.
 */
package app.chat2

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Bridges listener callbacks into the caller's coroutine.
 */
class ContinuationResumer(private val continuation: CancellableContinuation<Boolean>) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (continuation.isActive) continuation.resume(granted)
    }
}
