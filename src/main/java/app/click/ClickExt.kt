/*
 * View extensions for debounced clicks. Every form that takes a block sets a
 * ClickListenerWrapper, so a second tap within its interval is dropped; the names differ only
 * because screens call them by different names. The forms without a block prepare a view:
 * setup/prepare/reset/change/bind()/bindClicks/preventDoubleClick pad a top bar below the status
 * bar, applyClickEffect/installScaleClick/prepareClick add the pressed scale, interceptClicks makes
 * a view swallow taps so they do not reach what lies below, finishOnClick closes the screen.
 */
package app.click

import android.view.View

fun View.click(block: (View) -> Unit) = setOnClickListener(ClickListenerWrapper(block))

fun View.bindClick(block: (View) -> Unit) = setOnClickListener(ClickListenerWrapper(block))

fun View.singleClick(block: (View) -> Unit) = setOnClickListener(ClickListenerWrapper(block))

fun View.onClick(block: (View) -> Unit) = setOnClickListener(ClickListenerWrapper(block))

fun View.clickEvent(block: (View) -> Unit) = setOnClickListener(ClickListenerWrapper(block))

fun View.setThrottleClick(block: (View) -> Unit) = setOnClickListener(ClickListenerWrapper(block))

fun View.safeClick(handler: (View) -> Unit) = setOnClickListener(ClickListenerWrapper(handler))

fun View.clickWithDebounce(block: (View) -> Unit) = setOnClickListener(ClickListenerWrapper(block))

fun View.setClickAction(handler: (View) -> Unit) = setOnClickListener(ClickListenerWrapper(handler))

fun View.setOnSingleClickListener(handler: (View) -> Unit) = setOnClickListener(ClickListenerWrapper(handler))

fun View.setDebouncedOnClickListener(block: (View) -> Unit) = setOnClickListener(ClickListenerWrapper(block))

fun View.withClick(block: (View) -> Unit) = setOnClickListener(ClickListenerWrapper(block))

fun View.setOnClick(block: (View) -> Unit) = setOnClickListener(ClickListenerWrapper(block))

/** With a block a debounced click; without one the view is a top bar to pad. */
fun View.bind(block: ((View) -> Unit)? = null) {
    if (block == null) fitStatusBar(this) else setOnClickListener(ClickListenerWrapper(block))
}

fun View.setup() = fitStatusBar(this)

fun View.prepare() = fitStatusBar(this)

@JvmName("prepareView")
fun prepare(view: View) = fitStatusBar(view)

fun View.reset() = fitStatusBar(this)

fun View.change() = fitStatusBar(this)

fun View.bindClicks() = fitStatusBar(this)

fun View.preventDoubleClick() = fitStatusBar(this)

fun View.applyClickEffect() = applyPressEffect(this)

fun View.installScaleClick() = applyPressEffect(this)

fun View.prepareClick() = applyPressEffect(this)

fun View.interceptClicks() {
    isClickable = true
}

fun View.finishOnClick() = setOnClickListener(ClickListenerWrapper { finishHostActivity(it) })
