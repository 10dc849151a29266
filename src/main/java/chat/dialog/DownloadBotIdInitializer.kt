/*
 * Creates a ConversationViewModel from the dialog's "bot_id" argument, using 0 when there are no
 * arguments.
 */
package chat.dialog

import androidx.lifecycle.viewmodel.CreationExtras
import app.chat.vm.ConversationViewModel

class DownloadBotIdInitializer(val dialog: DownloadDialog) : (CreationExtras) -> ConversationViewModel {
    override fun invoke(extras: CreationExtras) = ConversationViewModel(botId = dialog.arguments?.getInt("bot_id") ?: 0)
}
