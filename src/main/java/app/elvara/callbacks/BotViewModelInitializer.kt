/*
 * Builds a DuetShotViewModel from the fragment's bot_id argument, using 0 when the arguments
 * bundle or the key is missing.
 */
package app.elvara.callbacks

import androidx.lifecycle.viewmodel.CreationExtras
import app.robot.vm.DuetShotViewModel

class BotViewModelInitializer(private val fragment: DuetResultFragment) :
    (CreationExtras) -> DuetShotViewModel {

    override fun invoke(extras: CreationExtras): DuetShotViewModel {
        val botId = fragment.arguments?.getInt("bot_id", 0) ?: 0
        return DuetShotViewModel(botId)
    }
}
