/*
 * Click action that shows a delete-card alert in the fragment's activity, built by
 * DeleteCardAlertBuilder with this card's id.
 */
package app.mine

import android.view.View
import com.prirazo.john.bean.MyCard
import app.dialog.DialogHelper

class CardItemClickAction(
    private val fragment: RoleCardFragment,
    private val card: MyCard
) : (View) -> Unit {
    override fun invoke(view: View) {
        val cardId = card.cardId
        DialogHelper.show(fragment.requireActivity(), DeleteCardAlertBuilder(fragment, cardId))
    }
}
