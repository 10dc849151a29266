/*
 * Builds the dialog's RobotGiftViewModel from its giftId argument and ignores the creation extras.
 * It runs when viewModel is first accessed.
 */
package app.elvara.callbacks

import androidx.lifecycle.viewmodel.CreationExtras
import app.robot.vm.RobotGiftViewModel

class GiftViewModelInitializer(
    private val dialog: GiftDialog
) : (CreationExtras) -> RobotGiftViewModel {
    override fun invoke(extras: CreationExtras): RobotGiftViewModel =
        RobotGiftViewModel(dialog.giftId)
}
