/*
 * Builds a ConversationViewModel whose botId is read from the owning menu dialog's botId value at
 * creation time.
 */
package chat.dialog

import androidx.lifecycle.viewmodel.CreationExtras
import app.chat.vm.ConversationViewModel

class RoleInitializer(val owner: ConversationMenuDialog) : (CreationExtras) -> ConversationViewModel {
    override fun invoke(extras: CreationExtras) = ConversationViewModel(botId = owner.botId)
}
