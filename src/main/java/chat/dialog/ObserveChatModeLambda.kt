/*
 * Dialog callback that saves ChatModeDialog's selectedMode for the view model's user, reloads
 * history and dismisses the dialog. Invoked with true it first resets the current conversation.
 */
package chat.dialog

import androidx.lifecycle.lifecycleScope
import app.chat.vm.ResetMessageAction
import app.coroutine.launchSafety
import com.prirazo.john.ui.chat.db.ChatDatabase
import com.prirazo.john.ui.chat.db.ChatModel

class ObserveChatModeLambda(val dialog: ChatModeDialog) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        // selectedMode is read when the callback runs, not when the object is built, and the job
        // is bound to the dialog's view lifecycle.
        dialog.viewLifecycleOwner.lifecycleScope.launchSafety {
            if (p1) {
                // Reset the current conversation before the new mode is saved; waited for, so the
                // history is reloaded after the messages are cleared
                ResetMessageAction(dialog.viewModel).run()
            }
            val chatDatabase = ChatDatabase.getDatabase()
            val chatModelDao = chatDatabase.chatModelDao()
            chatModelDao.insertChatModel(
                ChatModel(
                    dialog.viewModel.userId.toString(),
                    dialog.selectedMode
                )
            )
            dialog.viewModel.queryHistory()
            // dismissAllowingStateLoss lets the dialog close even after its state has been saved.
            dialog.dismissAllowingStateLoss()
        }
    }
}
