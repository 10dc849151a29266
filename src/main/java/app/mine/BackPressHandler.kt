/*
 * Back action for the message center that goes through the back-press dispatcher, so registered
 * callbacks run.
 */
package app.mine

import com.prirazo.john.ui.mine.MsgCenterActivity

class BackPressHandler(
    private val activity: MsgCenterActivity
) : () -> Unit {
    override fun invoke() {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
