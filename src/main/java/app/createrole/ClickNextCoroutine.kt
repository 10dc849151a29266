/*
 * Starts the save step from the preview screen. It marks the activity busy, shows a submit dialog,
 * then launches ClickNextDialogCoroutine on the activity's lifecycle scope and hands it the dialog
 * to dismiss.
 */
package app.createrole

import androidx.lifecycle.lifecycleScope
import app.coroutine.launchSafety
import com.prirazo.john.ui.cr.CRPreviewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class ClickNextCoroutine(private val activity: CRPreviewActivity) : suspend (CoroutineScope) -> Job {

    override suspend fun invoke(scope: CoroutineScope): Job {
        // This is set before the dialog shows, and ClickNextDialogCoroutine sets it back to false
        // when it finishes.
        activity.initialized = true

        val submitDialog = SubmitDialogFragment()
        submitDialog.show(activity.supportFragmentManager)

        return activity.lifecycleScope.launchSafety(block = ClickNextDialogCoroutine(activity, submitDialog))
    }
}
