/*
 * The app's one click listener: it runs its block on a click unless the same listener fired
 * less than INTERVAL ms before, so a double tap opens a screen or sends a request only once.
 * Handlers are either (View) -> Unit or the R8 lambda holders that take Any? and return a value;
 * the second constructor adapts the latter. DebouncedClickListener is the same listener under the
 * name some screens use.
 */
package app.click

import android.os.SystemClock
import android.view.View

open class ClickListenerWrapper(private val block: (View) -> Unit) : View.OnClickListener {

    constructor(action: Function1<Nothing, Any?>, @Suppress("UNUSED_PARAMETER") marker: Unit = Unit) :
        this(asViewBlock(action))

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        // The first click always passes; later ones only after the interval.
        if (lastClickTime != 0L && now - lastClickTime < INTERVAL) return
        lastClickTime = now
        block(v)
    }

    companion object {
        const val INTERVAL = 500L
    }
}

class DebouncedClickListener(block: (View) -> Unit) : ClickListenerWrapper(block)

@Suppress("UNCHECKED_CAST")
internal fun asViewBlock(action: Function1<Nothing, Any?>): (View) -> Unit =
    { v -> (action as (View) -> Any?).invoke(v) }
