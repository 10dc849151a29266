/*
 * Base holder for message rows; bind does nothing unless a subclass overrides it.
 */
package app.ui.background

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.chat.conversation.BaseMessage

abstract class MessageViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
    open fun bind(message: BaseMessage) {

    }
}
