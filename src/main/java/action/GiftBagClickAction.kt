/*
 * Click action of the gift screen's gift bag (kind 1): like the home header's gift icon, it opens
 * the limited-time gem offer (RechargeEventDialog) on the activity's fragment manager, and only
 * while the offer's downloaded assets are there; without them the click does nothing.
 */
package action

import android.view.View
import app.helper.RechargeEventHelper
import app.mine.dialog.RechargeEventDialog
import com.prirazo.john.ui.elvara.RobotGiftActivity

class GiftBagClickAction(private val activity: RobotGiftActivity, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        if (kind != 1) return
        if (!RechargeEventHelper.hasAssets()) return
        RechargeEventDialog().show(activity.supportFragmentManager)
    }
}
