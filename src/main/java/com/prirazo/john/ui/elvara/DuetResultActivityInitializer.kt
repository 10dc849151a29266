/*
 * Builds DuetResultActivity's DuetShotViewModel from the intent's "bot_id" extra, defaulting to 0,
 * and ignores the creation extras.
 */
package com.prirazo.john.ui.elvara

import androidx.lifecycle.viewmodel.CreationExtras
import app.robot.vm.DuetShotViewModel

class DuetResultActivityInitializer(private val activity: DuetResultActivity) : (CreationExtras) -> DuetShotViewModel {
    override fun invoke(extras: CreationExtras): DuetShotViewModel {
        return DuetShotViewModel(activity.intent.getIntExtra("bot_id", 0))
    }
}
