package chat.dialog

import app.base.ui.CommonDialog
import com.soleman.boylove.R

class SwitchModeAlertBuilder(val dialog: ChatModeDialog) : (CommonDialog) -> Unit {
    override fun invoke(p1: CommonDialog) {
        p1.setTitle(dialog.getString(R.string.switch_to_continuous_mode))
        p1.setMessage(dialog.getString(R.string.continuous_mode_desc))
        p1.setCancelButton(dialog.getString(R.string.cancel))
        // Only the confirm button gets a listener, which saves the chosen mode without resetting
        // the conversation; the title, message and cancel text come from the dialog's string
        // resources.
        p1.setConfirmButton(callback = { ObserveChatModeLambda(dialog).invoke(false) })
    }
}
