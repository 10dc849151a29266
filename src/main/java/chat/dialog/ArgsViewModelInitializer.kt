package chat.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import app.chat.vm.ConversationViewModel

internal class ArgsViewModelInitializer(val fragment: Fragment) : (CreationExtras) -> ConversationViewModel {
    override fun invoke(p1: CreationExtras): ConversationViewModel {
        // Missing arguments or a missing key fall back to bot id 0; for example, arguments
        // holding bot_id 5 give ConversationViewModel(5).
        return ConversationViewModel(botId = fragment.arguments?.getInt("bot_id", 0) ?: 0)
    }
}
