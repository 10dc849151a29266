/*
 * Click on the "yes" answer of the period calendar's action area: marks the selected day as a
 * period start or end according to its state, through bindStartEndCoroutine. Nothing happens
 * before a day has been selected.
 */
package periodui

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.coroutine.launchSafety
import app.period2.bindStartEndCoroutine
import com.prirazo.john.ui.mine.period.PeriodActivity

class SelectionListener(private val activity: PeriodActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val date = activity.selectedDate ?: return
        val state = activity.selectedState ?: return
        activity.lifecycleScope.launchSafety { bindStartEndCoroutine(state, activity, date) }
    }
}
