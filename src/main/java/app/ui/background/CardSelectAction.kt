/*
 * Hands the bound card to the adapter's onCardSelect on an edit-button tap, and does nothing if
 * that callback is null.
 */
package app.ui.background

import android.view.View
import com.prirazo.john.bean.CardItemInfo

class CardSelectAction(
    private val adapter: CardAdapter,
    private val card: CardItemInfo
) : (View) -> Unit {
    override fun invoke(view: View) {
        adapter.onCardSelect?.invoke(card)
    }
}
