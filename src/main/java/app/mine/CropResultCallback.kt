/*
 * Handles the crop screen's result. On RESULT_OK it reads the output Uri from the result intent,
 * appends it to the order issue screenshot list, then redraws the list and notifies listeners of
 * the change.
 */
package app.mine

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.prirazo.john.ui.mine.OrderIssueActivity

class CropResultCallback(private val activity: OrderIssueActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        result.takeIf {
            it.resultCode == Activity.RESULT_OK
        }
            ?.data
            ?.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")
            ?.also {
                with(activity.screenshotAdapter.value) {
                    // A cropped image that arrives when the adapter's limit is reached is dropped
                    // without notice.
                    if (canAddScreenshot()) {
                        screenshots += it
                        notifyDataSetChanged()
                        onScreenshotsChanged()
                    }
                }
            }
    }
}
