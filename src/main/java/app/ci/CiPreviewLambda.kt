/*
 * Uses the same dispatch on actionId as CiToggleLambda: 0 switches a CiActivity to category 0, 1
 * hands MarkCacheAction to a CRPreviewActivity's view model, and anything else opens
 * DuetShotActivity for the current robot.
 */
package app.ci

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import app.base.ui.InAppNotifyActivity
import app.createrole.MarkCacheAction
import com.prirazo.john.ui.ci.CiActivity
import com.prirazo.john.ui.cr.CRPreviewActivity
import com.prirazo.john.ui.elvara.DuetShotActivity
import com.prirazo.john.ui.elvara.RobotDetailActivity

class CiPreviewLambda(
    private val target: InAppNotifyActivity<*>,
    private val actionId: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (actionId) {
            // Skips the switch when the view is already selected, mirroring CiToggleLambda, which
            // picks category 1.
            0 -> { val view = p1 as View; with(target as CiActivity) { if (!view.isSelected) setCategory(0) } }
            // p1 is ignored in this branch.
            1 -> { with(target as CRPreviewActivity) { viewModel.updateRoleCache(MarkCacheAction) } }
            else -> {
                with(target as RobotDetailActivity) {
                    val intent = Intent(this, DuetShotActivity::class.java)
                    // The robot goes under the "bot_id" extra, the same key CiToggleLambda uses
                    // for IssueActivity.
                    intent.putExtras(bundleOf("bot_id" to viewModel.botId))
                    startActivity(intent)
                }
            }
        }
    }
}
