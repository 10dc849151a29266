/*
 * Receives the crop screen's result and, only for RESULT_OK with non-null data, passes the data to
 * the edit dialog's crop handling in a coroutine tied to the dialog's lifecycle.
 */
package app.mine.dialog

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import app.coroutine.launchSafety

internal class ResultDataCallback(
    private val dialog: EditInfoDialog
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            if (result.data != null) {
                dialog.onCropResult(result)
            }
        }
    }
}
