/*
 * Shows the chat messages held by the activity-scoped MemoryViewModel in a list, and dismisses
 * itself when the close button or the backdrop is tapped. initializeViews attaches a MemoryAdapter
 * and submits viewModel.messages once. The companion diff callback tells that adapter which events
 * count as the same item. The two nested holders are what the adapter creates for sent and
 * received rows.
 */
package app.mine.dialog

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BaseBindingDialogFragment
import app.chat.ChatEvent
import app.mine.vm.MemoryViewModel
import app.click.ViewClick
import com.prirazo.john.databinding.DialogMemoryBinding
import com.prirazo.john.databinding.ItemMemoryReceiveBinding
import com.prirazo.john.databinding.ItemMemorySendBinding

class MemoryDialog : BaseBindingDialogFragment<DialogMemoryBinding>() {

    /**
     * Shared with the host activity, so the dialog reads that instance's messages rather than
     * creating its own model.
     */
    private val viewModel: MemoryViewModel by activityViewModels()

    /**
     * Created on first access in initializeViews, which is after the diff callback in the
     * companion already exists.
     */
    private val adapter by lazy { MemoryAdapter(diffCallback) }

    override fun initializeViews() {
        binding.rvMemory.adapter = adapter
        // Submitted only once here; ListAdapter diffs only on submitList calls, so later changes
        // need another submit with a new list instance.
        adapter.submitList(viewModel.messages)
        binding.btnClose.setOnClickListener(ViewClick.Listener {
            dismissAllowingStateLoss()
        })
        binding.viewDismiss.setOnClickListener(ViewClick.Listener {
            dismissAllowingStateLoss()
        })
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<ChatEvent>() {
            // Items match only when both are the same subtype with equal id and message. A send
            // and a reply never match, so an edited message counts as a removal plus an insertion,
            // not an update.
            override fun areItemsTheSame(oldItem: ChatEvent, newItem: ChatEvent): Boolean {
                if (oldItem is ChatEvent.Send && newItem is ChatEvent.Send) {
                    return oldItem.id == newItem.id && oldItem.msg == newItem.msg
                }

                if (oldItem is ChatEvent.Reply && newItem is ChatEvent.Reply) {
                    return oldItem.id == newItem.id && oldItem.msg == newItem.msg
                }
                return false
            }

            // Reached only after areItemsTheSame is true, and it relies on ChatEvent's equals.
            override fun areContentsTheSame(oldItem: ChatEvent, newItem: ChatEvent): Boolean {
                return oldItem == newItem
            }
        }
    }


    /**
     * Declared here but created and bound by MemoryAdapter, which casts to these holders according
     * to view type.
     */
    class SendViewHolder(val binding: ItemMemorySendBinding) :
        RecyclerView.ViewHolder(binding.root)


    class ReceiveViewHolder(val binding: ItemMemoryReceiveBinding) :
        RecyclerView.ViewHolder(binding.root)
}
