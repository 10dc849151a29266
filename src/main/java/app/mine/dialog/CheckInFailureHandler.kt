/*
 * Error callback for check-in that ignores the thrown error and only shows a retry toast.
 */
package app.mine.dialog

import app.image.ToastUtil
import com.soleman.boylove.R

internal class CheckInFailureHandler(private val dialog: DailyDialog) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        ToastUtil.showText(dialog.getString(R.string.check_in_failed_retry))
    }
}
