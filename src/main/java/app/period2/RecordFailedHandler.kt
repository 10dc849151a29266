/*
 * Error callback for the first-period screen that shows the record-failed text as a toast,
 * whatever the throwable.
 */
package app.period2

import app.image.ToastUtil
import com.prirazo.john.ui.mine.period.FirstPeriodActivity
import com.soleman.boylove.R

class RecordFailedHandler(private val activity: FirstPeriodActivity) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        val getString = activity.getString(R.string.record_failed)
        ToastUtil.showText(getString)
    }
}
