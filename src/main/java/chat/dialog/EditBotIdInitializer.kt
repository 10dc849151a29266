/*
 * Creates the edit dialog's ConversationViewModel from its "bot_id" argument; a missing key and
 * missing arguments both give botId 0.
 */
package chat.dialog

import androidx.lifecycle.viewmodel.CreationExtras
import app.chat.vm.ConversationViewModel

class EditBotIdInitializer(val dialog: EditMessageDialog) : (CreationExtras) -> ConversationViewModel {
    override fun invoke(extras: CreationExtras) = ConversationViewModel(botId = dialog.arguments?.getInt("bot_id", 0) ?: 0)
}
