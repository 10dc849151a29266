/*
 * Validates and saves the role, closes the submit dialog, and on success moves on through
 * ClickNextListCoroutine.
 */
package app.createrole

import androidx.lifecycle.whenResumed
import app.image.ToastUtil
import com.prirazo.john.ui.cr.CRPreviewActivity
import com.soleman.boylove.R
import kotlinx.coroutines.CoroutineScope

class ClickNextDialogCoroutine(
    private val activity: CRPreviewActivity,
    private val dialog: SubmitDialogFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(it: CoroutineScope) {
        // The first flag reports success. The second is checked only when the first is false, and
        // decides whether a connection error toast is shown.
        val isSuccess = activity.viewModel.validateAndSave()
        dialog.dismissAllowingStateLoss()

        if (isSuccess.first) {
            // whenResumed suspends until the activity is at least resumed, so navigation never
            // starts from a paused screen.
            activity.whenResumed(ClickNextListCoroutine(activity))
        } else if (isSuccess.second) {
            ToastUtil.showText(activity.getString(R.string.connection_error))
        }

        // Every path that returns normally reaches this line, which clears the flag set by
        // ClickNextCoroutine.
        activity.initialized = false
    }
}
