/*
 * One-argument callback whose action depends on type: 0 focuses the conversation input's text
 * field, and any other value opens a cycle-length dialog on the period screen. The argument is
 * ignored, and the target must match the type or the cast throws.
 */
package app.ui.listener

import android.view.KeyEvent
import androidx.core.os.bundleOf
import com.prirazo.john.ui.chat.widget.ConversationInputLayout
import com.prirazo.john.ui.mine.period.PeriodActivity
import app.mine.dialog.CycleLengthDialog
import app.period2.CycDaySelectedHandler
import app.helper.AppPrefs

class FocusOrPeriodDialogLambda(
    private val target: KeyEvent.Callback,
    private val type: Int
) : Function1<Any?, Unit> {
    override fun invoke(v: Any?) {
        when (type) {
            0 -> {
                val layout = target as ConversationInputLayout
                // Focus is requested only while the layout is not ignoring the keyboard.
                if (!layout.ignoreKeyboard) layout.binding.inputContent.requestFocus()
            }
            else -> {
                val activity = target as PeriodActivity
                val dialog = CycleLengthDialog()
                // The dialog starts from the saved cycle day count, passed under the key day; its
                // selection handler gets both the activity and the dialog.
                dialog.arguments = bundleOf("day" to AppPrefs.periodConfig.periodDays)
                dialog.onSelected = CycDaySelectedHandler(activity, dialog)
                val supportFragmentManager = activity.supportFragmentManager
                dialog.show(supportFragmentManager)
            }
        }
    }
}
