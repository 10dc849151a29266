package app.period2

import android.view.View
import app.helper.maybeDisableReminder
import com.prirazo.john.ui.mine.period.PeriodActivity

internal class PeriodSelectClickHandler(private val activity: PeriodActivity) : (View) -> Unit {
    /**
     * Clicks on an already-selected view do nothing. Enabling the reminder is immediate, while
     * disabling is passed to maybeDisableReminder as a callback.
     */
    override fun invoke(view: View) {
        if (view.isSelected) return
        if (!activity.binding.reminderOn.isSelected) {
            activity.setReminderEnabled(true)
        } else {
            activity.maybeDisableReminder { activity.setReminderEnabled(false) }
        }
    }
}
