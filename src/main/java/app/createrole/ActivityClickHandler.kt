/*
 * Routes a view click by kind. Kind 0 casts the target to CRPreviewActivity and sends
 * ClearCacheFlagAction (private) to its view model. Any other kind casts the target to
 * RobotDetailActivity and launches RobotToggleCollectionCoroutine in that view model's scope
 * through launchSafety.
 */
package app.createrole

import android.view.View
import androidx.lifecycle.viewModelScope
import app.base.ui.InAppNotifyActivity
import app.coroutine.launchSafety
import app.robot.vm.RobotToggleCollectionCoroutine
import com.prirazo.john.ui.cr.CRPreviewActivity
import com.prirazo.john.ui.elvara.RobotDetailActivity

internal class ActivityClickHandler(private val target: InAppNotifyActivity<*>, private val kind: Int) :
  (View) -> Unit {
  override fun invoke(p1: View) {
    when (kind) {
      0 -> (target as CRPreviewActivity).viewModel.updateRoleCache(ClearCacheFlagAction)
      else -> {
        val viewModel = (target as RobotDetailActivity).viewModel
        viewModel.viewModelScope.launchSafety { viewModel.RobotToggleCollectionCoroutine() }
      }
    }
  }
}
