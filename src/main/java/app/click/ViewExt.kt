/*
 * ViewExt: setupView pads a status-bar spacer or top bar by the status bar height, and the
 * debounced listener classes under the names the login and role screens use.
 */
package app.click

import android.view.View

object ViewExt {
    fun setupView(view: View) = fitStatusBar(view)

    class ClickListenerWrapper(block: (View) -> Unit) : app.click.ClickListenerWrapper(block)

    class CustomClickHandler(block: (View) -> Unit) : app.click.ClickListenerWrapper(block)
}
