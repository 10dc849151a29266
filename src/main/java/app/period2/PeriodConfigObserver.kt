/*
 * Mirrors each config emitted by the view model onto the screen's duration and cycle labels and
 * its reminder toggle.
 */
package app.period2

import app.helper.CycleCalendar
import com.prirazo.john.ui.mine.period.PeriodActivity
import com.soleman.boylove.R
import kotlinx.coroutines.flow.collectLatest

internal suspend fun PeriodConfigObserver(act: PeriodActivity) {
    act.viewModel.configSharedFlow.collectLatest { new ->
            act.binding.duration.text = act.getString(R.string.xx_days, new.durationDays)
            act.binding.cycle.text = act.getString(R.string.xx_days, new.periodDays)
            // Only a value of exactly 1 counts as on. Any other value selects the off button.
            val remindOn = new.remindOn == 1
            act.binding.reminderOff.isSelected = !remindOn
            act.binding.reminderOn.isSelected = remindOn
            // The forecast was built before the server's settings came: rebuild it with them.
            CycleCalendar.refresh()
            act.refreshPageViews()
        }
}
