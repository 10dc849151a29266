/*
 * Serves as the confirm action of the unlock-all dialog and starts RobotUnlockAllCardsCoroutine
 * for the detail screen's view model.
 */
package app.elvara.callbacks

import android.app.Dialog
import androidx.lifecycle.viewModelScope
import app.robot.vm.RobotUnlockAllCardsCoroutine
import app.util.CoroutineLauncher
import com.prirazo.john.ui.elvara.RobotDetailActivity

class UnlockAllDialogConfirmHandler(
    private val activity: RobotDetailActivity
) : Function1<Dialog, Unit> {

    override fun invoke(it: Dialog) {
        val viewModel = activity.viewModel
        // viewModelScope keeps the unlock running across activity recreation and cancels it when
        // the view model is cleared.
        CoroutineLauncher.launch(viewModel.viewModelScope) { viewModel.RobotUnlockAllCardsCoroutine() }
    }
}
