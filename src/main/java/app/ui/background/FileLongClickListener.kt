/*
 * Turns a long press into a selection request for the holder's content view and its message.
 */
package app.ui.background

import android.view.View
import app.chat.conversation.BaseMessage

class FileLongClickListener(
    private val owner: ConversationAdapter,
    private val action: ConversationAdapter.AudioQuestionHolder,
    private val message: BaseMessage,
) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        owner.activity?.insertSelectedMessage(action.binding.bubbleFrame, message)
        // Returning true consumes the press, even when activity is null.
        return true
    }
}
