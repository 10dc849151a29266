/*
 * While the activity is at least STARTED, listens on the bus flow for TaskInfo values. If
 * POST_NOTIFICATIONS is not granted, it shows the down_ok message as an in-app notification whose
 * intent opens DownActivity. When the permission is granted, this observer does nothing with the
 * event.
 */
package app.base.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import app.bus.flowOf
import app.util.TaskInfo
import com.prirazo.john.ui.chat.DownActivity
import com.soleman.boylove.R
import kotlinx.coroutines.flow.collectLatest

class NotificationStateObserver(private val activity: InAppNotifyActivity<*>) {
    suspend fun observe() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // collectLatest cancels an unfinished handler when a newer TaskInfo arrives.
            flowOf(TaskInfo::class.java)
                .collectLatest { info ->
                    // Without the notification permission, show the message inside the app
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                            activity,
                            Manifest.permission.POST_NOTIFICATIONS
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        activity.showInAppNotify(activity.getString(R.string.down_ok),
                            Intent(activity, DownActivity::class.java).apply {
                                // The triggering TaskInfo's id rides along as the task_id extra,
                                // so the intent carries which task the event was about.
                                putExtra("task_id", info.id)
                            },
                        )
                    }
                }
        }
    }
}
