/*
 * Registers a single-permission request launcher on the download screen and holds an optional
 * ContinuationResumer for a pending request.
 */
package app.chat2

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.prirazo.john.ui.chat.DownActivity

class PermissionRequester(activity: DownActivity) {
    val permissionLauncher: ActivityResultLauncher<String> =
        activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { callback?.invoke(it) }

    var callback: ContinuationResumer? = null
}
