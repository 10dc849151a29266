/*
 * Failure callback for feedback submission that ignores the error's details and only shows the
 * failed toast.
 */
package app.mine

import app.image.ToastUtil
import com.prirazo.john.ui.mine.IssueActivity
import com.soleman.boylove.R

class IssueSubmitFailureHandler(
    private val activity: IssueActivity
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        ToastUtil.showText(activity.getString(R.string.feedback_submit_failed))
    }

}
