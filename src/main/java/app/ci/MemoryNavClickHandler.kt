/*
 * For kind 0, an unselected clicked view makes CiActivity call updateCost(4). Any other kind
 * starts MemoryActivity from RobotDetailActivity for the bot currently shown.
 */
package app.ci

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import app.base.ui.InAppNotifyActivity
import com.prirazo.john.ui.chat.MemoryActivity
import com.prirazo.john.ui.ci.CiActivity
import com.prirazo.john.ui.elvara.RobotDetailActivity

class MemoryNavClickHandler(private val target: InAppNotifyActivity<*>, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val it = p1 as View
                if (!it.isSelected) {
                    val activity = target as CiActivity
                    activity.updateCost(4)
                }
                Unit
            }

            else -> {
                val it = p1 as View
                val activity = target as RobotDetailActivity
                val intent = Intent(activity, MemoryActivity::class.java)
                // MemoryActivity receives the bot id as the bot_id extra.
                intent.putExtras(bundleOf("bot_id" to activity.viewModel.botId))
                activity.startActivity(intent)
            }
        }
    }
}
