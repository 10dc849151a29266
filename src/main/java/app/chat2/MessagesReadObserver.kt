/*
 * Listens on the app-wide event bus for card list states and marks the matching loaded chat
 * messages as read. Because it uses collectLatest, a new event cancels the handling of the
 * previous one.
 */
package app.chat2

import app.bus.FlowBus
import app.bus.flowOf
import app.chat.conversation.ChatMessage
import app.util.CardListState
import com.prirazo.john.ui.chat.ConversationActivity
import com.prirazo.john.ui.chat.db.MessageUpdater
import kotlinx.coroutines.flow.collectLatest

class MessagesReadObserver(
    private val activity: ConversationActivity
) {
    suspend fun observe() {
        FlowBus.instance.flowOf<CardListState>().collectLatest { event ->
            // Mark every loaded message whose id is listed in the event as read
            val messages = activity.getMessageAdapter().messages.filterIsInstance<ChatMessage>()
            for (message in messages) {
                // A message matches when its version appears among the event's card ids.
                if (message.version !in event.cardIds) continue
                message.flagged2 = true
                MessageUpdater.updateMessage(message.position) { it.unlock = true }
                // Each changed message is pushed back into the adapter so its row redraws.
                activity.upsertMessage(message)
            }
        }
    }
}
