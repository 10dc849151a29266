/*
 * Follows the robot-detail header as it collapses: the status-bar spacer fades in with the
 * collapsed fraction, so the pinned tabs get a solid band above them.
 */
package app.elvara.callbacks

import com.google.android.material.appbar.AppBarLayout
import com.prirazo.john.ui.elvara.RobotDetailActivity

class RobotDetailAppBarListener(private val activity: RobotDetailActivity) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val range = appBarLayout.totalScrollRange
        activity.binding.x.alpha = if (range > 0) -verticalOffset.toFloat() / range else 0f
    }
}
