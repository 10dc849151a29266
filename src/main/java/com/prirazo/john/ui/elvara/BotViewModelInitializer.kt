/*
 * Builds the fragment's ShotViewModel from the "bot_id" argument; missing arguments or a
 * missing key both give 0.
 */
package com.prirazo.john.ui.elvara

import androidx.lifecycle.viewmodel.CreationExtras

class BotViewModelInitializer(
    private val fragment: DuetShotFragment
) : (CreationExtras) -> DuetShotFragment.ShotViewModel {
  override fun invoke(creationExtras: CreationExtras): DuetShotFragment.ShotViewModel =
      DuetShotFragment.ShotViewModel(fragment.arguments?.getInt("bot_id", 0) ?: 0)
}
