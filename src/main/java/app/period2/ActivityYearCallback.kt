/*
 * A function object that passes an Int height on to PeriodActivity.setPagerHeight.
 */
package app.period2

import com.prirazo.john.ui.mine.period.PeriodActivity

class ActivityYearCallback(private val activity: PeriodActivity) : (Int) -> Unit {
    override fun invoke(height: Int) {
        PeriodActivity.setPagerHeight(activity, height)
    }
}
