/*
 * Handles a full activity result from a web file picker: only RESULT_OK with intent data counts,
 * and the intent's data Uri goes to the activity's file path callback as a one-element array. A
 * cancelled result or a missing Uri sends null.
 */
package app.base.ui

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.prirazo.john.base.base.WebActivity

class WebFileResultCallback(private val activity: WebActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            result.data?.data?.let { selectedFileUri: Uri ->
                activity.filePathCallback?.onReceiveValue(arrayOf(selectedFileUri))
                return
            }
        }
        activity.filePathCallback?.onReceiveValue(null)
    }
}
