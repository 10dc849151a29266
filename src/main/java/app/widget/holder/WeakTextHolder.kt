/*
 * Keeps typing spans with a weakly referenced TextView, which can still be collected.
 */
package app.widget.holder

import android.widget.TextView
import java.lang.ref.WeakReference

class WeakTextHolder(
    val spans: Array<TypingSpan?>,
    view: TextView,
) {
    val textViewRef = WeakReference(view)
}
