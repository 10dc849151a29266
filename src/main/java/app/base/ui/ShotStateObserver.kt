/*
 * Listens for ShotNotifyEvent messages on the shared FlowBus while the activity is at least
 * STARTED. When the app lacks notification permission, each event becomes an in-app notice that
 * opens RobotDetailActivity. run() suspends until the activity is destroyed, so it must be called
 * from a coroutine tied to that activity.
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
import app.bus.FlowBus
import app.bus.flowOf
import app.util.ShotNotifyEvent
import com.prirazo.john.ui.elvara.RobotDetailActivity
import com.soleman.boylove.R
import kotlinx.coroutines.flow.collectLatest

class ShotStateObserver(
    private val activity: InAppNotifyActivity<*>
) {
    internal suspend fun run() {
        // Collection stops when the activity drops below STARTED and starts again when it returns,
        // so no events are handled while the activity is in the background.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // If a new event arrives before the previous one is handled, collectLatest cancels the
            // earlier handling.
            FlowBus.flowOf(ShotNotifyEvent::class.java).collectLatest { value ->
                BaseJohnActivity.IDLE_STATE
                // Without the notification permission the event is shown as an in-app notice
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    val content = activity.getString(R.string.shot_notify)
                    val intent = Intent(activity, RobotDetailActivity::class.java)
                    // These extra keys must match the ones RobotDetailActivity reads, with the
                    // payload under the key exactly as written.
                    intent.putExtra("shot", true)
                    intent.putExtra("aksljdlasj", value.payload)
                    activity.showInAppNotify(content, intent)
                }
            }
        }
    }
}
