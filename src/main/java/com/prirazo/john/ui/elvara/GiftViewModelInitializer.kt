/*
 * Creates RobotGiftViewModel with the gift id the activity holds in giftId when the view
 * model factory first runs.
 */
package com.prirazo.john.ui.elvara

import androidx.lifecycle.viewmodel.CreationExtras
import app.robot.vm.RobotGiftViewModel

class GiftViewModelInitializer(
    private val activity: RobotGiftActivity
) : (CreationExtras) -> RobotGiftViewModel {
  override fun invoke(creationExtras: CreationExtras): RobotGiftViewModel =
      RobotGiftViewModel(activity.giftId)
}
