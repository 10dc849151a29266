/*
 * ViewClickListeners.ClickListenerWrapper: the debounced ClickListenerWrapper under this name.
 */
package app.click

import android.view.View

object ViewClickListeners {
    class ClickListenerWrapper(block: (View) -> Unit) : app.click.ClickListenerWrapper(block)
}
