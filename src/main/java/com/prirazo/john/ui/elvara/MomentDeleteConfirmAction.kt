/*
 * Acts as the delete dialog's confirm callback: it launches RemoveMomentJob for the card's id
 * through CoroutineLauncher, scoped to the moment fragment's view model.
 */
package com.prirazo.john.ui.elvara

import android.app.Dialog
import androidx.lifecycle.viewModelScope
import com.prirazo.john.bean.MomentCard
import app.util.CoroutineLauncher
import app.robot.vm.RemoveMomentJob

class MomentDeleteConfirmAction(
    private val fragment: RobotMomentFragment2,
    private val card: MomentCard
) : (Dialog) -> Unit {
  override fun invoke(dialog: Dialog) {
    val viewModel = fragment.viewModel
    // The dialog argument goes unused; because the job runs in viewModelScope, closing the dialog
    // does not cancel it.
    CoroutineLauncher.launch(viewModel.viewModelScope, RemoveMomentJob(card.cardId, viewModel, null))
  }
}
