/*
 * A click handler whose flag picks the action: flag 0 turns the period reminder on, either at once
 * or after a confirm dialog, and any other flag dismisses the overlay fragment with an animation.
 */
package app.period2

import android.view.View
import app.dialog.DialogHelper
import app.moment.MomentManualOverlayFragment
import com.prirazo.john.ui.mine.period.PeriodActivity

/**
 * activity is cast per flag, so flag 0 needs a PeriodActivity and other flags need a
 * MomentManualOverlayFragment; a mismatch throws ClassCastException.
 */
class PeriodClickListener(private val activity: Any, private val flag: Int) : (View) -> Unit {
    override fun invoke(v: View) {
        when (flag) {
            0 -> {
                // A click on an already selected view does nothing; otherwise the reminder is
                // enabled directly when reminderOn is not selected, and only after confirmation
                // when it is.
                if (v.isSelected) return
                if (!(activity as PeriodActivity).binding.reminderOn.isSelected) {
                    activity.setReminderEnabled(true)
                } else {
                    DialogHelper.showConfirmDialog(activity) {
                        activity.setReminderEnabled(true)
                    }
                }
            }


            else -> (activity as MomentManualOverlayFragment).dismissWithAnimation()
        }
    }
}
