/*
 * Debounced click listeners under the ClickListeners names; each is a ClickListenerWrapper.
 */
package app.click

import android.view.View

object ClickListeners {
    class ClickListenerWrapper(block: (View) -> Unit) : app.click.ClickListenerWrapper(block)

    class LambdaClickListener(block: (View) -> Unit) : app.click.ClickListenerWrapper(block)
}
