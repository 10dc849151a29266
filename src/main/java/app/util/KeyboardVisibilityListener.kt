/*
 * On each layout pass, infers the soft keyboard from how much of the root view the visible window
 * frame leaves uncovered, and reports the height and visibility.
 */
package app.util

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

class KeyboardVisibilityListener(
    private val view: View,
    private val callback: (keyboardHeight: Int, isKeyboardVisible: Boolean) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val rect = Rect()
        view.getWindowVisibleDisplayFrame(rect)
        val screenHeight = view.rootView.height
        val keypadHeight = screenHeight - rect.bottom
        // More than 15% of the root height counts as a keyboard: 300 of 1920 passes, since the
        // cutoff is 288.
        val isKeyboardVisible = keypadHeight > screenHeight * 0.15

        callback(
            if (isKeyboardVisible) keypadHeight
            else 0, isKeyboardVisible
        )
    }
}
