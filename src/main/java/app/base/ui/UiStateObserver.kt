/*
 * Collects integer events from EventChannel while the activity is at least STARTED and turns them
 * into UI: -3 and -2 each open an alert through DialogHelper, and -1 opens the purchase dialog.
 * Other values are ignored. The two alerts share the activity's notifying flag, so once either is
 * raised, no further -3 or -2 alert opens while the flag stays set. The purchase dialog has no
 * such guard.
 */
package app.base.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import app.dialog.DialogHelper
import app.http.interceptor.EventChannel
import app.mine.dialog.PurchaseDialog
import kotlinx.coroutines.flow.collectLatest

class UiStateObserver(private val activity: InAppNotifyActivity<*>) {
    suspend fun observe() {
        // repeatOnLifecycle starts collecting on each move to STARTED and cancels on stop, so
        // events are handled only while visible.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            EventChannel.channel.collectLatest { event ->
                when (event) {
                    -3 -> {
                        if (!activity.notifying.get()) {
                            activity.notifying.set(true)
                            DialogHelper.show(activity, BandAlertBuilder(activity))
                        }
                    }
                    -2 -> {
                        if (!activity.notifying.get()) {
                            activity.notifying.set(true)
                            DialogHelper.show(activity, LoginExpireAlert(activity))
                        }
                    }
                    -1 -> PurchaseDialog().show(activity.supportFragmentManager)
                }
            }
        }
    }

}
