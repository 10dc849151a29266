/*
 * Handles an activity result: only RESULT_OK with a non-null data Intent starts
 * UpdateUserActivity.HandleResultDataJob, and every other result is ignored.
 */
package app.login.callbacks

import android.app.Activity.RESULT_OK
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import app.coroutine.launchSafety
import com.prirazo.john.ui.login.UpdateUserActivity

class ActivityResultDataHandler(private val activity: UpdateUserActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != RESULT_OK) return
        val data = result.data ?: return
        // Launching in lifecycleScope ties the job to the activity, so it is cancelled when the
        // activity is destroyed.
        activity.lifecycleScope.launchSafety {
            UpdateUserActivity.HandleResultDataJob(activity, data).run()
        }
    }
}
