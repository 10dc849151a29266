/*
 * Handles the crop screen's result for CreateRoleOneFragment. Only RESULT_OK with a non-null
 * Intent starts CropResultCoroutine on the fragment's lifecycle scope, and cancelled crops or
 * results without data are ignored.
 */
package app.createrole

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import app.coroutine.launchSafety

class CropResultCallback2(private val fragment: CreateRoleOneFragment) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                fragment.lifecycleScope.launchSafety(block = CropResultCoroutine(fragment, it))
            }
        }
    }
}
