/*
 * Function object whose behaviour is chosen by kind. Kind 0 casts its Dialog and
 * NotificationPermissionRequester and returns Unit without doing anything else. Any other kind
 * handles a click on the NoticeActivity reminder switch: it flips the switch and saves the new
 * state and hydration target through the view model's update coroutine.
 */
package app.chat2

import android.app.Dialog
import android.view.View
import androidx.lifecycle.viewModelScope
import app.velvelin.HydrationConfigUpdate
import app.velvelin.NoOpActionTwo
import app.util.CoroutineLauncher
import com.prirazo.john.bean.NotificationConfig
import com.prirazo.john.ui.remind.NoticeActivity

class NoticeDialogAction(private val kind: Int, private val target: Any) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // These casts throw if the argument or target has the wrong type.
                p1 as Dialog
                target as NotificationPermissionRequester
                return Unit
            }
            else -> {
                p1 as View
                val activity = target as NoticeActivity
                // Toggle the reminder switch and save the new state
                activity.binding.switchDrink.isSelected = !activity.binding.switchDrink.isSelected
                val selected = activity.binding.switchDrink.isSelected
                val config: NotificationConfig? = activity.viewModel.config
                // The target falls back to 1,800 when there is no config or the config has no
                // hydration target.
                val targetMl = config?.hydrationTarget ?: 1_800
                val viewModel = activity.viewModel
                // The update runs in viewModelScope, so it is cancelled if the view model is
                // cleared.
                CoroutineLauncher.launch(viewModel.viewModelScope) {
                    HydrationConfigUpdate(selected, targetMl, NoOpActionTwo, viewModel).update()
                }
                return Unit
            }
        }
    }
}
