/*
 * Handles the crop screen's result for CrFragment5. Only RESULT_OK with a non-null Intent starts
 * CropResultAction, on the fragment's lifecycle scope, so that work is cancelled when the
 * fragment's lifecycle ends.
 */
package app.createrole

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import app.coroutine.launchSafety

class CropResultCallback(private val fragment: CrFragment5) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { data ->
                fragment.lifecycleScope.launchSafety { fragment.cropResultAction(result, data) }
            }
        }
    }
}
