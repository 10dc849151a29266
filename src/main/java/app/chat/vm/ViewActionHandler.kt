/*
 * Picks its action from kind: 0 clears loadingFlag, 1 fills a CommonDialog's title and buttons
 * from PeriodActivity, and any other value dismisses TimelinePanelOverlayFragment. The target must
 * match what kind expects, or the cast throws.
 */
package app.chat.vm

import android.view.View
import app.base.ui.CommonDialog
import app.chat2.DialogActionLambda
import app.moment.TimelinePanelOverlayFragment
import com.prirazo.john.ui.mine.period.PeriodActivity
import com.soleman.boylove.R

class ViewActionHandler(
    private val kind: Int,
    private val target: Any
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> (target as ConversationViewModel).loadingFlag = false
            1 -> {
                val dialog = it as CommonDialog
                val activity = target as PeriodActivity
                dialog.setTitle(activity.getString(R.string.title_cancel_reminder_femcare))
                dialog.setCancelButton(activity.getString(R.string.confirm), DialogActionLambda(1, activity))
                dialog.setConfirmButton(activity.getString(R.string.cancel))
            }
            else -> {
                // The argument must be a View, or this cast throws, though the view is not used.
                it as View
                (target as TimelinePanelOverlayFragment).dismissWithAnimation()
            }
        }
    }
}
