/*
 * Lifts the input layout by setting its bottom margin to the reported keyboard height; because of
 * abs, both -300 and 300 give a margin of 300.
 */
package app.ui.listener

import android.view.ViewGroup
import com.prirazo.john.ui.chat.widget.ConversationInputLayout
import kotlin.math.abs

class BottomMarginLambda(
    private val layout: ConversationInputLayout
) : Function1<Any?, Unit> {
    override fun invoke(v: Any?) {
        val h = v as Int
        // Nothing changes while the keyboard is ignored or the layout is disabled.
        if (!layout.ignoreKeyboard && layout.isLayoutEnabled) {
            val lp = layout.layoutParams as ViewGroup.MarginLayoutParams
            lp.bottomMargin = abs(h); layout.layoutParams = lp
        }
    }
}
