/*
 * Writes a day count picked in CycleLengthDialog into the saved config's periodDays and shows it
 * on the activity's cycle label. Then, in the activity's lifecycle scope, it plays the loading
 * animation and sends the re-read config to the view model.
 */
package app.period2

import androidx.lifecycle.lifecycleScope
import app.coroutine.launchSafety
import app.helper.AppPrefs
import app.helper.CycleCalendar
import app.mine.dialog.CycleLengthDialog
import com.prirazo.john.ui.mine.period.PeriodActivity
import com.soleman.boylove.R

class CycDaySelectedHandler(
    private val activity: PeriodActivity,
    private val callback: CycleLengthDialog
) : (Int) -> Unit {
    override fun invoke(days: Int) {
        val config = AppPrefs.periodConfig
        config.periodDays = days
        AppPrefs.periodConfig = config
        val getString = callback.getString(R.string.xx_days, days)
        activity.binding.cycle.text = getString
        // The forecast follows the new setting at once.
        CycleCalendar.refresh()
        activity.refreshPageViews()
        launchSafety(activity.lifecycleScope) {
            activity.playLoadingAnimation()
            activity.viewModel.updateConfig(AppPrefs.periodConfig)
        }
    }
}
