/*
 * Scrolls the activity's scroll view to its bottom when run.
 */
package app.ci

import android.view.View
import com.prirazo.john.ui.ci.CiActivity

class CiScrollToBottomRunnable(
    private val activity: CiActivity
) : Runnable {
    override fun run() {
        activity.binding.scroll.fullScroll(View.FOCUS_DOWN)
    }
}
