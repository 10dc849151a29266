/*
 * Clicks on the reminder panel's text. Kind 0 (the reminder title) opens the chat with the
 * reminding partner like DrinkClick; any other kind only closes the panel.
 */
package widget

import android.view.View
import app.chat.DrinkRecord
import com.prirazo.john.base.widget.NotifyView
import com.prirazo.john.ui.chat.ConversationActivity

class ReminderClick(
    private val kind: Int,
    private val notifyView: NotifyView,
    private val remind: DrinkRecord,
) : (View) -> Unit {
    override fun invoke(view: View) {
        notifyView.hideAll()
        if (kind == 0) {
            ConversationActivity.ConversationLauncher.launch(remind.position, remind.drinkType.conveyCode)
        }
    }
}
