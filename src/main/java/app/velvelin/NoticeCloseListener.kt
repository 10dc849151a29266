/*
 * Closes the notice screen: any click on the attached view finishes the given activity.
 */
package app.velvelin

import android.view.View
import com.prirazo.john.ui.remind.NoticeActivity

// Click listener that finishes the activity.
class NoticeCloseListener(private val activity: NoticeActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
