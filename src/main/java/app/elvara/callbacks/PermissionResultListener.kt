/*
 * Result of the notification permission request on the duet result screen: the tips are updated
 * to whether notifications are now on.
 */
package app.elvara.callbacks

import androidx.activity.result.ActivityResultCallback
import com.prirazo.john.ui.elvara.DuetResultActivity

class PermissionResultListener(private val activity: DuetResultActivity) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(granted: Boolean) {
        activity.updateTipState(granted)
    }
}
