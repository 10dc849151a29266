/*
 * Fills in a keyboard state builder passed as the argument: show focuses the input, height changes
 * set the bottom margin, and hide resets it. Any other argument type makes the cast throw.
 */
package app.ui.listener

import com.prirazo.john.ui.chat.widget.ConversationInputLayout
import keyboard.KeyboardCallbacks

class KeyboardStateSetupLambda(
    private val layout: ConversationInputLayout
) : Function1<Any?, Unit> {
    override fun invoke(v: Any?) {
        v as KeyboardCallbacks
        v.onKeyboardShow = FocusOrPeriodDialogLambda(layout, 0)
        v.onHeightChanged = BottomMarginLambda(layout)
        v.onKeyboardHide = ResetBottomMarginLambda(layout)
    }
}
