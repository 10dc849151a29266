/*
 * Debounced click listeners under the names that adapters and dialogs use; each is a
 * ClickListenerWrapper.
 */
package app.click

import android.view.View

object ClickHelper {
    class Listener(block: (View) -> Unit) : app.click.ClickListenerWrapper(block)

    class ClickListenerWrapper(block: (View) -> Unit) : app.click.ClickListenerWrapper(block)

    class OnClick(block: (View) -> Unit) : app.click.ClickListenerWrapper(block)

    class ClickWrapper(block: (View) -> Unit) : app.click.ClickListenerWrapper(block)

    class ActionClickListener(block: (View) -> Unit) : app.click.ClickListenerWrapper(block)

    class ClickListener(block: (View) -> Unit) : app.click.ClickListenerWrapper(block)
}
