/*
 * Runnable that smoothly scrolls the message list back to adapter position 0, but only while the
 * list can still scroll downward.
 */
package app.chat2

import com.prirazo.john.ui.chat.ConversationActivity

class ConversationScrollAction(private val activity: ConversationActivity) : Runnable {
    override fun run() {
        if (activity.binding.rvMessages.canScrollVertically(1)) {
            activity.binding.rvMessages.smoothScrollToPosition(0)
        }
    }
}
