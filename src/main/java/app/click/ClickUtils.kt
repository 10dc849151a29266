/*
 * Debounced click listeners under the ClickUtils names; each is a ClickListenerWrapper.
 */
package app.click

import android.view.View

object ClickUtils {
    class OnClick(block: (View) -> Unit) : app.click.ClickListenerWrapper(block)

    class ClickListenerWrapper(block: (View) -> Unit) : app.click.ClickListenerWrapper(block)
}
