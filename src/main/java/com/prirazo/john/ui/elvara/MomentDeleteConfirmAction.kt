/*
 * Acts as the delete dialog's confirm callback: it launches removeMoment for the card's id
 * in the scope of the moment fragment's view model.
 */
package com.prirazo.john.ui.elvara

import android.app.Dialog
import com.prirazo.john.bean.MomentCard

class MomentDeleteConfirmAction(
    private val fragment: RobotMomentFragment2,
    private val card: MomentCard
) : (Dialog) -> Unit {
  override fun invoke(dialog: Dialog) {
    val viewModel = fragment.viewModel
    // The dialog argument goes unused; because the job runs in viewModelScope, closing the dialog
    // does not cancel it.
    viewModel.removeMoment(card.cardId)
  }
}
