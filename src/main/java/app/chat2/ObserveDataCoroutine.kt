/*
 * Shows the empty view when the database has no message for the view model's role id. It never
 * hides the view again.
 */
package app.chat2

import android.view.View
import com.prirazo.john.ui.chat.ConversationActivity
import com.prirazo.john.ui.chat.db.ChatDatabase

suspend fun ConversationActivity.observeData() {
    val id = viewModel.roleId
    if (!ChatDatabase.getDatabase().messageDao().hasMessages(id)) {
        binding.emptyView.visibility = View.VISIBLE
    }
}
