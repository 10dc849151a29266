/*
 * Handles button clicks from two dialogs, chosen by type: 0 confirms account deletion from the
 * settings screen, and any other value buys a recharge offer from the recharge event dialog. Each
 * job runs in a coroutine tied to the owning lifecycle.
 */
package app.mine

import android.app.Dialog
import android.view.View
import app.mine.dialog.RechargeEventDialog
import app.mine.dialog.RechargePurchaseCoroutine
import app.helper.RechargeEventHelper
import app.util.CoroutineLauncher
import androidx.lifecycle.lifecycleScope
import com.prirazo.john.bean.RechargeEvent
import com.prirazo.john.bean.WalletGem
import com.prirazo.john.ui.mine.SettingActivity

class SettingDialogAction(
    private val target: Any,
    private val type: Int
) : (Any) -> Unit {

    override fun invoke(dialog: Any) {
        // type decides how both target and the dialog argument are cast, so a mismatch throws
        // ClassCastException.
        when (type) {
            0 -> {
                confirmDeleteAccount(dialog as Dialog)
            }

            else -> {
                purchaseRecharge(dialog as View)
            }
        }
    }

    private fun confirmDeleteAccount(dialog: Dialog) {
        val activity = target as SettingActivity
        // The dialog itself is not used; the delete-and-logout job runs in the activity's
        // lifecycle scope.
        CoroutineLauncher.launch(activity.lifecycleScope) {
            LogoutJob(activity).run()
        }
    }

    private fun purchaseRecharge(dialog: View) {
        val rechargeDialog = target as RechargeEventDialog

        // Clicks while the dialog is busy are ignored.
        if (!rechargeDialog.busy) {
            val events = RechargeEventHelper.events
            val cachedBean = RechargeEventHelper.cachedBean
            val purchaseCoroutine: RechargeEvent? =
                cachedBean?.actList?.let { it.firstOrNull() }
            val refreshedBean = RechargeEventHelper.cachedBean
            val rechargeEvent: RechargeEvent? =
                refreshedBean?.actList?.let { it.firstOrNull() }
            // Only the first event and that event's first product are used.
            val product: WalletGem? = rechargeEvent?.productList?.let { it.firstOrNull() }

            if (purchaseCoroutine != null &&
                product != null
            ) {
                CoroutineLauncher.launch(rechargeDialog.viewLifecycleOwner.lifecycleScope) {
                    RechargePurchaseCoroutine(rechargeDialog, product, purchaseCoroutine).start()
                }
            } else {
                // With no event or no product, for example an empty actList, the offer is treated
                // as ended and the dialog closes.
                rechargeDialog.showEndedAndDismiss()
            }
        }

    }
}
