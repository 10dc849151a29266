/*
 * ViewClick.Listener: the debounced ClickListenerWrapper under the name some dialogs use.
 */
package app.click

import android.view.View

object ViewClick {
    class Listener(block: (View) -> Unit) : ClickListenerWrapper(block)
}
