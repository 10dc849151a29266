/*
 * Handles the download button of the robot preview. Without a current card nothing happens, and a
 * locked card opens the unlock alert. An unlocked card is saved to storage, and on versions before
 * Android 10 the write permission is requested first.
 */
package app.elvara.callbacks

import android.os.Build
import android.view.View
import app.dialog.DialogHelper
import com.prirazo.john.ui.elvara.RobotPreviewActivity

class RobotPreviewDownloadClickAction(
    private val activity: RobotPreviewActivity
) : (View) -> Unit {
    override fun invoke(v: View) {
        val card =
            activity.currentCard ?: return
        if (!card.isUnlock) {
            val roleId = activity.viewModel.botId
            // Here the unlock action is given a RobotPreviewSelectHandler rather than the unlock
            // handler that the info button uses.
            DialogHelper.showUnlockAlert(
                activity,
                UnlockAlertBuilder(
                    activity,
                    card,
                    RobotPreviewSelectHandler(activity),
                    roleId
                )
            )
        } else {
            // Before Android 10 saving to shared storage needs the write permission
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // This branch only launches the permission request. It does not call saveCardImage
                // itself.
                activity.permissionLauncher.launch(
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            } else {
                activity.saveCardImage(card)
            }
        }
    }
}
