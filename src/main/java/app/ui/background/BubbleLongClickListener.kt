/*
 * Turns a long press into a selection request for the holder's bubble view and its message.
 */
package app.ui.background

import android.view.View
import app.chat.conversation.BaseMessage

class BubbleLongClickListener(
    private val owner: ConversationAdapter,
    private val action: ConversationAdapter.ImageReplyHolder,
    private val message: BaseMessage,
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        owner.activity?.insertSelectedMessage(action.binding.image, message)
        // Returning true consumes the press, even when activity is null.
        return true
    }
}
