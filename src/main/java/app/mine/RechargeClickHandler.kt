/*
 * Recharge button of the limited-time recharge event dialog: buys the event's first product
 * through RechargePurchaseCoroutine, unless a purchase is already running. When the event has
 * ended in the meantime the dialog says so and closes.
 */
package app.mine

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.coroutine.launchSafety
import app.helper.RechargeEventHelper
import app.mine.dialog.RechargeEventDialog
import app.mine.dialog.RechargePurchaseCoroutine

class RechargeClickHandler(private val dialog: RechargeEventDialog, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        if (dialog.busy) return
        val event = RechargeEventHelper.currentEvent()
        val gem = event?.productList?.firstOrNull()
        if (event == null || gem == null) {
            dialog.showEndedAndDismiss()
            return
        }
        dialog.lifecycleScope.launchSafety { RechargePurchaseCoroutine(dialog, gem, event).start() }
    }
}
