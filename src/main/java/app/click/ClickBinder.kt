/*
 * Binds debounced clicks to views, in the call forms the screens use: ClickBinder.bind(view) {..},
 * ClickBinder(handler) as a listener, the extension forms inside the object, and listener
 * classes under the names the callers gave them. The forms that take only a view prepare it:
 * bind/setup/prepare/clear/fitStatusBar/applyTopInset pad a top bar below the status bar,
 * enable adds the pressed scale, unbind removes the click.
 */
package app.click

import android.view.View

object ClickBinder {

    operator fun invoke(listener: View.OnClickListener): View.OnClickListener =
        ClickListenerWrapper { listener.onClick(it) }

    operator fun invoke(block: (View) -> Unit): View.OnClickListener = ClickListenerWrapper(block)

    fun bind(view: View) = fitStatusBar(view)

    fun bind(view: View, block: (View) -> Unit) = view.setOnClickListener(ClickListenerWrapper(block))

    @JvmName("bindClickOn")
    fun bindClick(view: View, block: (View) -> Unit) = view.setOnClickListener(ClickListenerWrapper(block))

    fun listener(view: View, block: (View) -> Unit) = view.setOnClickListener(ClickListenerWrapper(block))

    @JvmName("clickOn")
    fun click(view: View, block: (View) -> Unit) = view.setOnClickListener(ClickListenerWrapper(block))

    @JvmName("onClickOn")
    fun onClick(view: View, block: (View) -> Unit) = view.setOnClickListener(ClickListenerWrapper(block))

    fun unbind(view: View) = view.setOnClickListener(null)

    fun enable(view: View) = applyPressEffect(view)

    fun clear(view: View) = fitStatusBar(view)

    fun setup(view: View) = fitStatusBar(view)

    fun prepare(view: View) = fitStatusBar(view)

    fun fitStatusBar(view: View) = app.click.fitStatusBar(view)

    fun applyTopInset(view: View) = app.click.fitStatusBar(view)

    fun View.bindClick(block: (View) -> Unit) = setOnClickListener(ClickListenerWrapper(block))

    fun View.click(block: (View) -> Unit) = setOnClickListener(ClickListenerWrapper(block))

    fun View.onClick(block: (View) -> Unit) = setOnClickListener(ClickListenerWrapper(block))

    fun View.setClick(block: (View) -> Unit) = setOnClickListener(ClickListenerWrapper(block))

    fun View.bindAsyncClick(block: (View) -> Unit) = setOnClickListener(ClickListenerWrapper(block))

    fun View.setDebouncingClickListener(block: (View) -> Unit) = setOnClickListener(ClickListenerWrapper(block))

    fun View.clearClicks() = setOnClickListener(null)

    fun View.setUpToolbar() = app.click.fitStatusBar(this)

    fun View.applyClickEffect() = applyPressEffect(this)

    class ClickListenerWrapper(block: (View) -> Unit) : app.click.ClickListenerWrapper(block) {
        constructor(action: Function1<Nothing, Any?>, @Suppress("UNUSED_PARAMETER") marker: Unit = Unit) :
            this(asViewBlock(action))
    }

    class Listener(block: (View) -> Unit) : app.click.ClickListenerWrapper(block)

    class ClickListener(block: (View) -> Unit) : app.click.ClickListenerWrapper(block)

    class LambdaClickListener(block: (View) -> Unit) : app.click.ClickListenerWrapper(block)

    class ClickWrapper(block: (View) -> Unit) : app.click.ClickListenerWrapper(block)

    class DebouncingClickListener(block: (View) -> Unit) : app.click.ClickListenerWrapper(block)
}
