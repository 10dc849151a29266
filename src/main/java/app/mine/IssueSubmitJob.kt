/*
 * Submits the feedback form fields as a report, shows a success toast, then closes the feedback
 * screen.
 */
package app.mine

import app.api.UserApiClient
import app.image.ToastUtil
import com.prirazo.john.ui.mine.IssueActivity
import com.soleman.boylove.R

class IssueSubmitJob(
    private val formFields: LinkedHashMap<String, Any>,
    private val activity: IssueActivity
) {
    suspend fun run() {
        // If this call throws, the toast and finish below never run.
        UserApiClient.api.reportUser(formFields)
        ToastUtil.showText(activity.getString(R.string.feedback_submit_success))
        val binding = activity.getBinding()
        binding.root.post { activity.finish() }
    }
}
