/*
 * ClickAdapter.Listener: the debounced ClickListenerWrapper under the name a fragment uses.
 */
package app.click

import android.view.View

object ClickAdapter {
    class Listener(block: (View) -> Unit) : ClickListenerWrapper(block)
}
