/*
 * Submits order feedback. Every screenshot in the issue form is uploaded in parallel on the IO
 * dispatcher, and the URLs that came back non-empty are posted to the report endpoint with the
 * form's detail, order id and email. If no URL remains, an error toast is shown and nothing is
 * sent.
 */
package app.mine

import app.api.UserApiClient
import app.image.ToastUtil
import app.util.upload
import com.prirazo.john.databinding.ActivityIssueOrderBinding
import com.prirazo.john.ui.mine.OrderIssueActivity
import com.soleman.boylove.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class DoReportRunner(
    private val activity: OrderIssueActivity,
    private val email: String,
) {
    suspend fun doReport(scope: CoroutineScope) {
        val screenshots = activity.screenshotAdapter.value.screenshots
        
        // Upload all screenshots in parallel
        val uploadJobs = screenshots.map { uri ->
            scope.async(Dispatchers.IO) {
                uri.upload("image")
            }
        }
        
        // awaitAll waits for every upload. With 3 screenshots and 1 empty result, 2 URLs are sent;
        // with no screenshots the list is empty, so the report is refused.
        val uploadedUrls = uploadJobs.awaitAll().filter { it.isNotEmpty() }
        if (uploadedUrls.isEmpty()) {
            ToastUtil.showText(activity.getString(R.string.feedback_upload_failed))
            return
        }
        
        val binding: ActivityIssueOrderBinding = activity.binding
        val data = mapOf<String, Any>(
            "reason_content" to "Order Feedback",
            "reason_id" to 9,
            "type" to 2,
            "task_id" to -1,
            "detail" to binding.etDetail.text.toString(),
            "apple_order_id" to binding.etOrderId.text.toString(),
            "email" to email,
            "image_list" to uploadedUrls,
        )
        
        UserApiClient.api.reportUser(data)
        ToastUtil.showText(activity.getString(R.string.feedback_submit_success))
        binding.root.post { activity.finish() }
    }
}
