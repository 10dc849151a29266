/*
 * Handles a result returned to DuetShotActivity. Results that are not OK or carry no Intent are
 * dropped. Otherwise the Intent is passed to DuetShotActivity.CropResultHandler, which runs as a
 * coroutine in the activity's lifecycle scope.
 */
package app.elvara.callbacks

import android.app.Activity.RESULT_OK
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import app.coroutine.launchSafety
import com.prirazo.john.ui.elvara.DuetShotActivity
import com.prirazo.john.ui.elvara.CropResultHandler

class DuetShotResultCallback(private val activity: DuetShotActivity):ActivityResultCallback<ActivityResult>{
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != RESULT_OK) return
        val data = result.data ?: return
        launchSafety(activity.lifecycleScope) { CropResultHandler(data, activity).handle() }
    }
}
