/*
 * Writes a day count picked in PeriodDurationDialog into the saved config's durationDays and shows
 * it on the duration label. The config is saved before the coroutine re-reads it, so the view
 * model receives the new value while the loading animation plays.
 */
package app.period2

import androidx.lifecycle.lifecycleScope
import app.coroutine.launchSafety
import app.helper.AppPrefs
import app.helper.CycleCalendar
import app.mine.dialog.PeriodDurationDialog
import com.prirazo.john.ui.mine.period.PeriodActivity
import com.soleman.boylove.R

class DurDaySelectedHandler(
    private val activity: PeriodActivity,
    private val callback: PeriodDurationDialog
) : (Int) -> Unit {
    override fun invoke(days: Int) {
        val config = AppPrefs.periodConfig
        config.durationDays = days
        AppPrefs.periodConfig = config
        val getString = callback.getString(R.string.xx_days, days)
        activity.binding.duration.text = getString
        // The forecast follows the new setting at once.
        CycleCalendar.refresh()
        activity.refreshPageViews()
        launchSafety(activity.lifecycleScope) {
            activity.playLoadingAnimation()
            activity.viewModel.updateConfig(AppPrefs.periodConfig)
        }
    }
}
