/*
 * Click listener of the period calendar's month arrows: moves the month pager by offset pages
 * (1 for the next month).
 */
package listener

import android.view.View
import com.prirazo.john.ui.mine.period.PeriodActivity

class IndexedClickListener(private val activity: PeriodActivity, private val offset: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.scrollByOffset(offset)
    }
}
