/*
 * Tap on a card of the robot preview pager: hands the card and its position to the adapter's
 * item action.
 */
package app.elvara.callbacks

import android.view.View
import com.prirazo.john.bean.CardItemInfo
import com.prirazo.john.ui.elvara.RobotPreviewActivity

class CardTapInfo(
    private val adapter: RobotPreviewActivity.Adapter,
    private val item: CardItemInfo,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.itemAction?.invoke(item, position)
    }
}
