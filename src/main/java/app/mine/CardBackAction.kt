/*
 * Back action that forwards to the card activity's back-press dispatcher, so registered callbacks
 * run.
 */
package app.mine

import com.prirazo.john.ui.mine.CardActivity

class CardBackAction(private val activity: CardActivity) : () -> Unit {
    override fun invoke() {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
