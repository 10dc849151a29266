/*
 * Confirm action that requests the notification permission through the owner's launcher. It does
 * this only on Android 13 and later, where the permission is granted at runtime.
 */
package app.chat2

import android.Manifest
import android.app.Dialog
import android.os.Build

class NotificationPermissionAction(private val owner: NotificationPermissionRequester) :
    Function1<Dialog, Unit> {
    override operator fun invoke(dialog: Dialog) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            owner.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
}
