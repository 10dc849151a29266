/*
 * Redraws all message rows whenever a BubbleUnlockedEvent arrives, and start() suspends for as
 * long as that stream is collected.
 */
package app.chat2

import app.bus.flowOf
import app.util.BubbleUnlockedEvent
import com.prirazo.john.ui.chat.ConversationActivity
import kotlinx.coroutines.flow.collectLatest

internal class ChatEventCollector(private val activity: ConversationActivity) {

    suspend fun start() {
        flowOf<BubbleUnlockedEvent>().collectLatest {
            activity.messageAdapter.notifyDataSetChanged()
        }
    }
}
