/*
 * Passes the intent returned by an activity launched for an image to the fragment's
 * CropResultHandler, which CoroutineLauncher runs in the fragment's lifecycle scope.
 */
package app.chat.background

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import app.util.CoroutineLauncher

class ImagePickResultCallback(
    private val fragment: CustomBackgroundFragment
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Cancelled or failed results, and OK results without data, are ignored.
        if (result.resultCode != Activity.RESULT_OK) return
        result.data?.let { data ->
            CoroutineLauncher.launch(fragment.lifecycleScope) {
                fragment.CropResultHandler(data)
            }
        }
    }
}
