/*
 * Coroutine that passes its outcome to lists of callbacks. On success, success and completion
 * handlers get the value. Failures reach the cancel handlers. On cancellation, completion actions
 * run, then completion handlers get null. Each outcome clears the handler lists afterwards so they
 * run only once. onComplete, onError and onCancellation add handlers in a chained form.
 */
package app.coroutine

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException

/**
 * Coroutine that forwards its result to registered success, completion and cancellation handlers.
 */
@OptIn(InternalCoroutinesApi::class)
class LaunchCoroutine<T>(
    parent: CoroutineContext,
    active: Boolean,
) : AbstractCoroutine<T>(parent, true, active) {

    lateinit var successHandlers: ArrayList<((T?) -> Unit)>
    lateinit var completeHandlers: ArrayList<((T?) -> Unit)>
    lateinit var cancelHandlers: ArrayList<((Throwable) -> Unit)>
    lateinit var completionActions: ArrayList<() -> Unit>

    fun addCompleteHandler(complete: ((T?) -> Unit)) {
        completeHandlers.add(complete)
    }

    fun addCancelHandler(error: ((Throwable) -> Unit)) {
        cancelHandlers.add(error)
    }

    /** addCompleteHandler in the chained form the callers write. */
    fun onComplete(complete: ((T?) -> Unit)): LaunchCoroutine<T> = apply { addCompleteHandler(complete) }

    /** addCancelHandler in the chained form: runs with a failure that is not a cancellation. */
    fun onError(error: ((Throwable) -> Unit)): LaunchCoroutine<T> = apply { addCancelHandler(error) }

    /** Runs the action when the coroutine is cancelled. */
    fun onCancellation(action: () -> Unit): LaunchCoroutine<T> = apply { completionActions.add(action) }

    /**
     * Sends the error to the context's exception handler, then to the cancel handlers unless it is
     * a CancellationException. Returning true marks it handled.
     */
    override fun handleJobException(e: Throwable): Boolean {
        handleCoroutineException(context, e)
        if (e !is CancellationException) {
            val onError = cancelHandlers
            for (i in 0 until onError.size) {
                onError[i].invoke(e)
            }
        }
        return true

    }

    /**
     * All success handlers run before any completion handler, each with the final value.
     */
    override fun onCompleted(value: T) {
        val onComplete = completeHandlers
        val onSuccess = successHandlers
        for (i in 0 until onSuccess.size) {
            onSuccess[i].invoke(value)
        }
        for (i in 0 until onComplete.size) {
            onComplete[i].invoke(value)
        }
        onSuccess.clear()
        cancelHandlers.clear()
        onComplete.clear()
    }

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        val onComplete = completeHandlers
        val actions = completionActions
        for (i in 0 until actions.size) {
            actions[i].invoke()
        }
        // Completion handlers get null here, so they cannot tell a null result from a
        // cancellation.
        for (i in 0 until onComplete.size) {
            onComplete[i].invoke(null)
        }
        successHandlers.clear()
        cancelHandlers.clear()
        onComplete.clear()
    }

}
