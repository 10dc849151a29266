/*
 * Click handler that opens the period duration dialog, preset with the stored period duration.
 * The choice is handed to DurDaySelectedHandler, which is given both the activity and the dialog.
 */
package app.period2

import android.view.View
import androidx.core.os.bundleOf
import app.helper.AppPrefs
import app.mine.dialog.PeriodDurationDialog
import com.prirazo.john.ui.mine.period.PeriodActivity

class ShowDayDialogClickListener(private val activity: PeriodActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        val dialog = PeriodDurationDialog()
        dialog.arguments = bundleOf("day" to AppPrefs.periodConfig.durationDays)
        dialog.onSelected = DurDaySelectedHandler(activity, dialog)
        dialog.show(activity.supportFragmentManager)
    }
}
