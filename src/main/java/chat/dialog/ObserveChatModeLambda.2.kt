package chat.dialog

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.chat.vm.ResetMessageAction
import app.coroutine.launchSafety
import app.util.CoroutineLauncher
import com.prirazo.john.ui.chat.db.ChatDatabase
import com.prirazo.john.ui.chat.db.ChatModel

class ObserveChatModeLambda(val dialog: ChatModeDialog) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // True resets the conversation before storing the mode. False only stores it. Both paths
        // then reload history and close the dialog.
        if (p1) {
            launchSafety(dialog.viewLifecycleOwner.lifecycleScope) {
                // Reset the current conversation before the new mode is saved
                CoroutineLauncher.launch(dialog.viewModel.viewModelScope, ResetMessageAction(dialog.viewModel, null))
                val dao = ChatDatabase.database.chatModelDao()
                // The row is built from the user id as a string and dialog.selectedMode, so
                // selectedMode must already hold the chosen mode when this runs.
                dao.insertChatModel(ChatModel(dialog.viewModel.userId.toString(), dialog.selectedMode))
                dialog.viewModel.queryHistory()
                // dismissAllowingStateLoss lets the dialog close even after its state has been
                // saved.
                dialog.dismissAllowingStateLoss()
            }
        } else {
            launchSafety(dialog.viewLifecycleOwner.lifecycleScope) {
                val dao = ChatDatabase.database.chatModelDao()
                dao.insertChatModel(ChatModel(dialog.viewModel.userId.toString(), dialog.selectedMode))
                dialog.viewModel.queryHistory()
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
