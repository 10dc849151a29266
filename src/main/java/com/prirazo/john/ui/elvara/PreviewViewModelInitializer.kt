/*
 * Creates the preview screen's RobotDetailViewModel from an int extra of the activity's launching
 * intent, using 0 when that extra is absent.
 */
package com.prirazo.john.ui.elvara

import androidx.lifecycle.viewmodel.CreationExtras
import app.robot.vm.RobotDetailViewModel

class PreviewViewModelInitializer(
    private val activity: RobotPreviewActivity
) : (CreationExtras) -> RobotDetailViewModel {
  override fun invoke(creationExtras: CreationExtras): RobotDetailViewModel =
      RobotDetailViewModel(activity.intent.getIntExtra("aksljdlasj", 0))
}
