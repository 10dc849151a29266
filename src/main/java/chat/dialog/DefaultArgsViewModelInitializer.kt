package chat.dialog

import androidx.lifecycle.viewmodel.CreationExtras
import app.chat.vm.ConversationViewModel

internal class DefaultArgsViewModelInitializer(val dialog: ChatModeDialog) : (CreationExtras) -> ConversationViewModel {
    override fun invoke(p1: CreationExtras): ConversationViewModel {
        // Scene-only is always false here; a missing arguments bundle or bot_id key gives bot id
        // 0.
        return ConversationViewModel(botId = dialog.arguments?.getInt("bot_id") ?: 0)
    }
}
