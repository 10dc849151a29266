/*
 * Avatar of the in-app period reminder panel: closes the panel and opens the period screen with
 * the partner's id and the reminder's convey code, as the period notification does.
 */
package widget

import android.content.Intent
import android.view.View
import app.chat.DrinkRecord
import com.prirazo.john.base.widget.NotifyView
import com.prirazo.john.ui.mine.period.PeriodActivity

class AvatarClick(private val remind: DrinkRecord, private val notifyView: NotifyView) : (View) -> Unit {
    override fun invoke(view: View) {
        notifyView.hideAll()
        val context = notifyView.context
        context.startActivity(Intent(context, PeriodActivity::class.java).apply {
            putExtra("bot_id", remind.position)
            putExtra("convey_code", remind.drinkType.conveyCode)
        })
    }
}
