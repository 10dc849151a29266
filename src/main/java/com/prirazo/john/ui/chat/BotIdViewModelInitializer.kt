/*
 * Builds a MemoryViewModel from the activity's "bot_id" intent extra, or from 0 when the extra is
 * absent.
 */
package com.prirazo.john.ui.chat

import androidx.lifecycle.viewmodel.CreationExtras
import app.mine.vm.MemoryViewModel

internal class BotIdViewModelInitializer(private val activity: MemoryActivity) : (CreationExtras) -> MemoryViewModel {

    override fun invoke(creationExtras: CreationExtras) = MemoryViewModel(
        activity.intent.getIntExtra("bot_id", 0)
    )
}
