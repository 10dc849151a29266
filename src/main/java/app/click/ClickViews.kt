/*
 * View helpers the click helpers share: fitStatusBar pads a top bar (or a status-bar spacer) by
 * the status bar height from the window insets, keeping its own top padding; applyPressEffect
 * scales a view down while it is pressed and leaves the click itself to the view;
 * finishHostActivity closes the activity a view belongs to.
 */
package app.click

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContextWrapper
import android.view.MotionEvent
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

internal fun fitStatusBar(view: View) {
    val top = view.paddingTop
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        v.updatePadding(top = top + insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
        insets
    }
    ViewCompat.requestApplyInsets(view)
}

@SuppressLint("ClickableViewAccessibility")
internal fun applyPressEffect(view: View) {
    view.setOnTouchListener { v, event ->
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> v.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100).start()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                v.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
        }
        // Not consumed, so the view still gets its click.
        false
    }
}

internal fun finishHostActivity(view: View) {
    var context = view.context
    while (context is ContextWrapper) {
        if (context is Activity) {
            context.finish()
            return
        }
        context = context.baseContext
    }
}
