/*
 * Function object whose behaviour is chosen by kind. Kind 0 tests whether a message equals the
 * target message and returns that Boolean. Any other kind turns off the reminder on the
 * PeriodActivity target and returns Unit.
 */
package app.chat2

import android.app.Dialog
import app.chat.conversation.BaseMessage
import com.prirazo.john.ui.mine.period.PeriodActivity

class DialogActionLambda(private val kind: Int, private val target: Any) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val it = p1 as BaseMessage
                return it == target as BaseMessage
            }
            else -> {
                // If the argument is not a Dialog, this cast throws a ClassCastException.
                p1 as Dialog
                val activity = target as PeriodActivity
                activity.setReminderEnabled(false)
                return Unit
            }
        }
    }
}
