/*
 * Handles a callback value by kind. Kind 0 expects a Dialog and a CRPreviewActivity target, and
 * launches DeleteRoleCoroutine in the activity's lifecycle scope. Other kinds expect a View and a
 * RobotDetailActivity, and open ConversationActivity for the current bot.
 */
package app.createrole

import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.base.ui.InAppNotifyActivity
import app.coroutine.launchSafety
import com.prirazo.john.ui.chat.ConversationActivity
import com.prirazo.john.ui.cr.CRPreviewActivity
import com.prirazo.john.ui.elvara.RobotDetailActivity

internal class ActivityActionHandler(private val target: InAppNotifyActivity<*>, private val kind: Int) :
  (Any) -> Unit {
  override fun invoke(p1: Any) {
    when (kind) {
      0 -> {
        val dialog = p1 as Dialog
        val activity = target as CRPreviewActivity
        activity.lifecycleScope.launchSafety(block = DeleteRoleCoroutine(activity))
      }

      else -> {
        val view = p1 as View
        val activity = target as RobotDetailActivity
        activity.startActivity(
          Intent(
            activity,
            ConversationActivity::class.java
          ).apply {
            // The bot id is read from the view model at click time and passed under the "bot_id"
            // extra.
            putExtras(bundleOf(Pair("bot_id", activity.viewModel.botId)))
          }
        )
      }
    }
  }
}
