/*
 * Action button of the in-app drink, meal, sleep and birthday reminder panel: closes the panel
 * and opens the chat with the reminding partner, passing the reminder's convey code, as the
 * system notification for the same reminder would.
 */
package widget

import android.view.View
import app.chat.DrinkRecord
import com.prirazo.john.base.widget.NotifyView
import com.prirazo.john.ui.chat.ConversationActivity

class DrinkClick(private val remind: DrinkRecord, private val notifyView: NotifyView) : (View) -> Unit {
    override fun invoke(view: View) {
        notifyView.hideAll()
        ConversationActivity.ConversationLauncher.launch(remind.position, remind.drinkType.conveyCode)
    }
}
