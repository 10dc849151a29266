/*
 * Fetches the unread message count and shows it on the message center badge.
 */
package app.mine

import app.api.UserApiClient
import com.prirazo.john.ui.mine.MsgCenterActivity

class MsgCenterReadStatusJob(
    private val activity: MsgCenterActivity
) {
    suspend fun run() {
        val response = UserApiClient.api.getUnreadMessageNum()
        val unreadNum = (response["unread_num"] ?: 0) as Int
        val indicator = activity.getBinding().unreadBadge
        // A missing count reads as 0, which leaves the badge unselected; above 99 the text caps,
        // so 150 shows "99+" and 5 shows "5".
        indicator.setSelected(unreadNum > 0)
        activity.getBinding().unreadBadge.setText(if (unreadNum > 99) "99+" else unreadNum.toString())
    }
}
