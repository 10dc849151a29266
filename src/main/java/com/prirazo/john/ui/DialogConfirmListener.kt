/*
 * Dialog confirm callback that enables notifications for the activity, then waits one second in
 * the activity's lifecycleScope before showing the greeting.
 */
package com.prirazo.john.ui

import android.app.Dialog
import androidx.lifecycle.lifecycleScope
import app.coroutine.launchSafety
import kotlinx.coroutines.delay
import app.util.NotificationSettingsHelper

class DialogConfirmListener(
    private val activity: MainActivity
) : (Dialog) -> Unit {

    override fun invoke(dialog: Dialog) {
        NotificationSettingsHelper.enableNotifications(activity)
        activity.lifecycleScope.launchSafety {
            // Because the delay runs in lifecycleScope, the greeting is dropped if the activity is
            // destroyed first.
            delay(1000)
            activity.showGreeting()
        }
    }
}
