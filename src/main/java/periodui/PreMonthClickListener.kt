/*
 * Click on the period calendar's previous-month arrow: scrolls the month pager back one page.
 */
package periodui

import android.view.View
import com.prirazo.john.ui.mine.period.PeriodActivity

class PreMonthClickListener(private val activity: PeriodActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.scrollByOffset(-1)
    }
}
