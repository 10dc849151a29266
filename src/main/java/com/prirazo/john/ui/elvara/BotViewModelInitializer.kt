/*
 * Builds the fragment's RoleShotPagingSource from the "bot_id" argument; missing arguments or a
 * missing key both give 0.
 */
package com.prirazo.john.ui.elvara

import androidx.lifecycle.viewmodel.CreationExtras

class BotViewModelInitializer(
    private val fragment: DuetShotFragment
) : (CreationExtras) -> DuetShotFragment.RoleShotPagingSource {
  override fun invoke(creationExtras: CreationExtras): DuetShotFragment.RoleShotPagingSource =
      DuetShotFragment.RoleShotPagingSource(fragment.arguments?.getInt("bot_id", 0) ?: 0)
}
