package chat.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import app.chat.vm.ConversationViewModel

internal class ArgsViewModelInitializer(val fragment: Fragment) : (CreationExtras) -> ConversationViewModel {
    override fun invoke(p1: CreationExtras): ConversationViewModel {
        // Missing arguments or missing keys fall back to scene-only false and bot id 0; for
        // example, arguments holding only bot_id 5 give ConversationViewModel(false, 5).
        return ConversationViewModel(fragment.arguments?.getBoolean("scene_only", false) ?: false, botId = fragment.arguments?.getInt("bot_id", 0) ?: 0)
    }
}
