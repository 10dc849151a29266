/*
 * Dialog callback that saves ChatModeDialog's selectedMode for the view model's user, reloads
 * history and dismisses the dialog.
 */
package chat.dialog

import android.app.Dialog
import androidx.lifecycle.lifecycleScope
import app.coroutine.launchSafety
import com.prirazo.john.ui.chat.db.ChatDatabase
import com.prirazo.john.ui.chat.db.ChatModel

class ObserveChatModeLambda(val dialog: ChatModeDialog) :
    (Dialog) -> Unit {

    override fun invoke(p1: Dialog) {
        // selectedMode is read when the callback runs, not when the object is built, and the job
        // is bound to the dialog's view lifecycle.
        dialog.viewLifecycleOwner.lifecycleScope.launchSafety(action = {
            val chatDatabase = ChatDatabase.getDatabase()
            val chatModelDao = chatDatabase.chatModelDao()
            chatModelDao.insertChatModel(
                ChatModel(
                    dialog.viewModel.userId.toString(),
                    dialog.selectedMode
                )
            )
            dialog.viewModel.queryHistory()
            dialog.dismissAllowingStateLoss()
        })
    }
}
