/*
 * Click on the first-period screen's next-month arrow: moves the pager one page on, which the page
 * callback turns into the next month.
 */
package app.period2

import android.view.View
import com.prirazo.john.ui.mine.period.FirstPeriodActivity

class NextPeriodClickListener(private val activity: FirstPeriodActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.binding.i.setCurrentItem(activity.binding.i.currentItem + 1, true)
    }
}
