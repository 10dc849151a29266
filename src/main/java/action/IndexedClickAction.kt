/*
 * Click action of the period calendar's "no" answer (kind 1): for the selected day and its state
 * it binds the period start through bindStartDateCoroutine.
 */
package action

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.coroutine.launchSafety
import app.period2.bindStartDateCoroutine
import com.prirazo.john.ui.mine.period.PeriodActivity

class IndexedClickAction(private val activity: PeriodActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind != 1) return
        val d = activity.selectedDate ?: return
        val s = activity.selectedState ?: return
        activity.lifecycleScope.launchSafety { bindStartDateCoroutine(s, activity, d) }
    }
}
