/*
 * Creates CpViewModel with the dialog's botId; reading it here triggers the lazy lookup in the
 * dialog's arguments.
 */
package com.prirazo.john.ui.elvara

import androidx.lifecycle.viewmodel.CreationExtras
import app.robot.vm.CpViewModel

class CpViewModelInitializer(
    private val removeDialog: RobotRemoveCpDialog
) : (CreationExtras) -> CpViewModel {
  override fun invoke(creationExtras: CreationExtras): CpViewModel =
      CpViewModel(removeDialog.botId)
}
