/*
 * Callback that passes the Boolean result of a permission request straight to the owner's
 * handlePermissionResult.
 */
package app.chat2

import androidx.activity.result.ActivityResultCallback

class PermissionResultAdapter(private val owner: NotificationPermissionRequester) :
    ActivityResultCallback<Boolean> {
    override fun onActivityResult(granted: Boolean) {
        owner.handlePermissionResult(granted)
    }
}
