/*
 * Long-press listener for a message row that always returns true, so every long press on the view
 * is consumed.
 */
package app.moment

import android.view.View
import app.chat.conversation.BaseMessage

class MessageLongClickListener(
    private val message: BaseMessage,
    private val itemHolder: MomentMessageAdapter.QuestionHolder,
    private val owner: MomentMessageAdapter,
): View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        return true
    }
}
