/*
 * ViewClicks: a debounced listener class and clickOn, which with a handler sets a debounced click
 * and without one pads the view (a top bar) below the status bar.
 */
package app.click

import android.view.View

object ViewClicks {
    class ClickListener(block: (View) -> Unit) : ClickListenerWrapper(block)

    fun View.clickOn() = fitStatusBar(this)

    fun View.clickOn(block: (View) -> Unit) = setOnClickListener(ClickListenerWrapper(block))
}
