/*
 * Renders a list of ChatEvent as two kinds of row. Sent messages are formatted through
 * TextFormatter with UserDialogueStyle, and replies with RoleDialogueStyle. getItemViewType maps
 * the subtype to 1 or 2. onCreateViewHolder builds the matching MemoryDialog holder, and
 * onBindViewHolder casts the holder back by the same subtype, so all three must agree.
 */
package app.mine.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChatEvent
import app.text.span.TextFormatter
import com.prirazo.john.databinding.ItemMemoryReceiveBinding
import com.prirazo.john.databinding.ItemMemorySendBinding
import com.prirazo.john.ui.chat.style.RoleDialogueStyle
import com.prirazo.john.ui.chat.style.UserDialogueStyle

class MemoryAdapter(diffCallback: DiffUtil.ItemCallback<ChatEvent>) : ListAdapter<ChatEvent, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * The when has no else, so every ChatEvent is a send or a reply; the values 1 and 2 are what
     * onCreateViewHolder checks.
     */
    override fun getItemViewType(position: Int): Int {
        val chatEvent = getItem(position)
        return when (chatEvent) {
            is ChatEvent.Send -> 1
            is ChatEvent.Reply -> 2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold only because the view type came from this same subtype; a mismatched
        // holder would throw ClassCastException.
        when (val chatEvent = getItem(position)) {
            is ChatEvent.Send -> {
                (holder as MemoryDialog.SendViewHolder).binding.tvContent.text = TextFormatter.format(chatEvent.msg, UserDialogueStyle(), false)
            }
            is ChatEvent.Reply -> {
                (holder as MemoryDialog.ReceiveViewHolder).binding.tvContent.text = TextFormatter.format(chatEvent.msg, RoleDialogueStyle(), false)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Every view type other than 1, including 2, yields a receive holder.
            1 -> MemoryDialog.SendViewHolder(ItemMemorySendBinding.inflate(layoutInflater, parent, false))
            else -> MemoryDialog.ReceiveViewHolder(ItemMemoryReceiveBinding.inflate(layoutInflater, parent, false))
        }
    }
}
