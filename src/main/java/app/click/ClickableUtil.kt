/*
 * ClickableUtil: clickAnim adds the pressed scale to a view, clickListener2 makes a debounced
 * listener from a block, and click sets one on a view.
 */
package app.click

import android.view.View

object ClickableUtil {
    fun clickAnim(view: View) = applyPressEffect(view)

    fun clickListener2(block: (View) -> Unit): View.OnClickListener = ClickListenerWrapper(block)

    fun View.click(block: (View) -> Unit) = setOnClickListener(ClickListenerWrapper(block))
}
