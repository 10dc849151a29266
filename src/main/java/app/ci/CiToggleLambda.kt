/*
 * Callable whose behavior is fixed by actionId: 0 switches a CiActivity to category 1 from a view
 * click, and any other id opens IssueActivity for the robot shown in a RobotDetailActivity.
 */
package app.ci

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import app.base.ui.InAppNotifyActivity
import com.prirazo.john.ui.ci.CiActivity
import com.prirazo.john.ui.mine.IssueActivity
import com.prirazo.john.ui.elvara.RobotDetailActivity

class CiToggleLambda(
    private val target: InAppNotifyActivity<*>,
    private val actionId: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (actionId) {
            // Switches only when the clicked view is not already selected; p1 must be a View and
            // target a CiActivity, or the casts throw ClassCastException.
            0 -> { val view = p1 as View; with(target as CiActivity) { if (!view.isSelected) setCategory(1) } }
            else -> {
                with(target as RobotDetailActivity) {
                    val intent = Intent(this, IssueActivity::class.java)
                    intent.putExtras(bundleOf("bot_id" to viewModel.botId))
                    startActivity(intent)
                }
            }
        }
    }
}
