/*
 * On keyboard hide, clears the text field's focus and returns the bottom margin to zero, under the
 * same ignoreKeyboard and isLayoutEnabled guard as BottomMarginLambda.
 */
package app.ui.listener

import android.content.res.Resources
import android.view.ViewGroup
import com.prirazo.john.ui.chat.widget.ConversationInputLayout

class ResetBottomMarginLambda(
    private val layout: ConversationInputLayout
) : Function0<Unit> {
    override fun invoke() {
        if (!layout.ignoreKeyboard && layout.isLayoutEnabled) {
            layout.binding.inputContent.clearFocus()
            val lp = layout.layoutParams as ViewGroup.MarginLayoutParams
            // 0 dp converted to pixels: 0 × density + 0.5 = 0.5, which toInt truncates to 0.
            lp.bottomMargin = (0 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(); layout.layoutParams = lp
        }
    }
}
