/*
 * Configures the unlock-all CommonDialog for a robot with a title showing the price and a confirm
 * button that starts the unlock.
 */
package app.elvara.callbacks

import app.base.ui.CommonDialog
import app.image.UserUtil
import com.prirazo.john.bean.RoleDetail
import com.prirazo.john.ui.elvara.RobotDetailActivity
import com.soleman.boylove.R

class UnlockAllAlertBuilder(
    private val activity: RobotDetailActivity,
    private val roleDetail: RoleDetail
) : Function1<CommonDialog, Unit> {

    override fun invoke(dialogBuilder: CommonDialog) {
        val isMember = UserUtil.isAnyRoleGroup()
        // Members see the VIP price: with unlockAllPriceVip 80 and unlockAllPrice 100, a member's
        // title shows 80.
        val price = if (isMember) roleDetail.unlockAllPriceVip else roleDetail.unlockAllPrice
        val title = activity.getString(R.string.unlock_all_card, price.toString())
        dialogBuilder.setTitle(title)
        dialogBuilder.setConfirmButton(
            callback = UnlockAllDialogConfirmHandler(activity)
        )
    }
}
