/*
 * Builds the moment fragment's RobotMomentViewModel from the "role_id" argument; missing arguments
 * or a missing key both give role id 0.
 */
package com.prirazo.john.ui.elvara

import androidx.lifecycle.viewmodel.CreationExtras
import app.robot.vm.RobotMomentViewModel

class RoleViewModelInitializer(
    private val fragment: RobotMomentFragment2
) : (CreationExtras) -> RobotMomentViewModel {
  override fun invoke(creationExtras: CreationExtras): RobotMomentViewModel =
      RobotMomentViewModel(fragment.arguments?.getInt("role_id", 0) ?: 0)
}
