/*
 * While the activity is at least STARTED, listens on the bus flow for IntPair values. Only when
 * POST_NOTIFICATIONS is not granted, it shows the moment_ok message as an in-app notification
 * leading to RobotDetailActivity. The pair's first value is the only part passed on; its second
 * value is unused here.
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
import app.util.IntPair
import com.prirazo.john.ui.elvara.RobotDetailActivity
import com.soleman.boylove.R
import kotlinx.coroutines.flow.collectLatest

class MomentStateObserver(private val activity: InAppNotifyActivity<*>) {
    suspend fun observe() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flowOf(IntPair::class.java).collectLatest { momentInfo ->
                // Without the notification permission, show the message inside the app
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    activity.showInAppNotify(activity.getString(R.string.moment_ok),
                        Intent(activity, RobotDetailActivity::class.java).apply {
                            // The boolean moment extra is always true for intents built by this
                            // observer.
                            putExtra("moment", true)
                            putExtra("aksljdlasj", momentInfo.first)
                        },
                    )
                }
            }
        }
    }
}
