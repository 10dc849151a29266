/*
 * Card click callback that reports an event for the role's id and then opens the robot detail
 * screen for that id.
 */
package app.home

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.coroutine.AppScope
import app.coroutine.launchSafety
import app.image.reportEventCoroutine
import com.prirazo.john.bean.RoleListData
import com.prirazo.john.ui.elvara.RobotDetailActivity

class RobotDetailClickHandler(
    private val data: RoleListData,
    private val fragment: SearchFragment
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // The report is launched on AppScope rather than the fragment's scope, and the detail
        // screen opens without waiting for it.
        AppScope.launchSafety {
            reportEventCoroutine(data.id)
        }

        // requireActivity throws if the fragment is no longer attached.
        val activity: FragmentActivity = fragment.requireActivity()

        RobotDetailActivity.Launcher.launch(data.id, activity)
    }
}
