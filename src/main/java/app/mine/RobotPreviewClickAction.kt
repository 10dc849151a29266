/*
 * Click action that opens RobotPreviewActivity at the clicked position, turning every card in the
 * adapter's current snapshot into an unlocked CardItemInfo for the fragment's role.
 */
package app.mine

import android.view.View
import com.prirazo.john.bean.CardItemInfo
import com.prirazo.john.ui.elvara.RobotPreviewActivity

class RobotPreviewClickAction(
    private val fragment: RoleCardFragment,
    private val position: Int,
    private val cards: RoleCardAdapter
) : (View) -> Unit {
    override fun invoke(view: View) {
        val context = fragment.requireActivity()
        val roleId = fragment.roleId
        val itemList = cards.snapshot().items
        val roleList = ArrayList<CardItemInfo>()
        for (card in itemList) {
            roleList.add(CardItemInfo(cardUrl = card.imgUrl, id = card.cardId, isUnlock = true))
        }
        // position indexes roleList, which keeps the snapshot's order.
        RobotPreviewActivity.Launcher.start(context, roleId, position, roleList)
    }
}
