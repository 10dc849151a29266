/*
 * Resolves a card tap. An unlocked, unselected card becomes the only card with extraFlag set, and
 * a locked card goes to onCardClick with its bind-time position.
 */
package app.ui.background

import android.view.View
import com.prirazo.john.bean.CardItemInfo

class CardClickAction(
    private val info: CardItemInfo,
    private val adapter: CardAdapter,
    private val position: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (info.isUnlock) {
            if (!info.extraFlag) {
                // Single selection: clear every other card first
                adapter.snapshot().forEach {
                    if (it != null) {
                        it.extraFlag = false
                    }
                }
                info.extraFlag = true
                // The whole list rebinds, since the card that was flagged before may sit at any
                // position.
                adapter.notifyDataSetChanged()
            }
        } else {
            adapter.onCardClick?.invoke(info, position)
        }
    }
}
