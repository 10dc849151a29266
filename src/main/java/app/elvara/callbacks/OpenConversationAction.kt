/*
 * Opens ConversationActivity for RobotMomentFragment's bot. It reads botId from the view model
 * when invoked and passes it under the "bot_id" extra.
 */
package app.elvara.callbacks

import android.content.Intent
import androidx.core.os.bundleOf
import com.prirazo.john.ui.chat.ConversationActivity
import com.prirazo.john.ui.elvara.RobotMomentFragment

internal class OpenConversationAction(private val fragment: RobotMomentFragment): () -> Unit {
    override fun invoke() {
        val botId = fragment.viewModel.roleId
        fragment.startActivity(Intent(fragment.context, ConversationActivity::class.java).putExtras(bundleOf("bot_id" to botId)))
    }
}
