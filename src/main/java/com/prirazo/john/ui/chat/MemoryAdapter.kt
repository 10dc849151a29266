/*
 * Shows a list of ChatMemory rows and adds one footer row after the last memory that displays an
 * unlock message. getItemCount adds one row to the base count, and getItemViewType gives that last
 * position its own view type. bindItem switches each row between the content layout and the unlock
 * layout. Every row gets single-click listeners that are built from the activity.
 */
package com.prirazo.john.ui.chat

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import app.base.ui.BaseLoadAdapter
import app.click.setOnSingleClickListener
import com.prirazo.john.bean.ChatMemory
import com.prirazo.john.databinding.ItemMemoryBinding
import com.soleman.boylove.R
import app.image.SubHelper
import app.image.loadImage

class MemoryAdapter(private val activity: MemoryActivity, diffCallback: MemoryDiffCallback) : BaseLoadAdapter<ChatMemory, ItemMemoryBinding>(diffCallback) {

    override fun bindItem(
        holder: BaseLoadAdapter.BindingViewHolder<ItemMemoryBinding>,
        item: ChatMemory?,
        binding: ItemMemoryBinding,
        position: Int
    ) {
        // The extra row after the last memory is the unlock footer
        val isFooter = position == super.getItemCount()
        binding.layoutUnlock.visibility = if (isFooter) View.VISIBLE else View.GONE
        binding.layoutContent.visibility = if (isFooter) View.GONE else View.VISIBLE

        if (item != null && !isFooter) {
            binding.ivAvatar.loadImage(activity.botName, R.drawable.default_hold_avatar)
            binding.tvTime.text = item.memoryTimestamp
            binding.tvContent.text = item.memoryContent
        }

        if (isFooter) {
            // Fills the first template placeholder of body_unlock_memory with the activity's
            // itemCount, then applies AnnotStyle(2) in the given color to the text annotated
            // "highlight".
            val text = TextUtils.expandTemplate(activity.getText(R.string.body_unlock_memory), activity.itemCount.toString())
            binding.tvUnlock.text = SubHelper.applyAnnotationStyles(activity, text, mapOf("highlight" to SubHelper.AnnotStyle(2, Color.parseColor("#FF7289"))))
        }

        // On the footer row item is null, and it is passed to the listener unchanged.
        binding.btnMore.setOnSingleClickListener(MemoryQueryClickListener(activity, item))
        binding.root.setOnSingleClickListener(MemoryClearClickListener(isFooter, activity))
    }

    /**
     * With 5 memories this returns 6, so position 5 is the footer and uses extraViewType.
     */
    override fun getItemCount() = super.getItemCount() + 1

    private val extraViewType = -99999

    override fun getItemViewType(position: Int): Int {
        if (position == super.getItemCount()) {
            return extraViewType
        }
        return super.getItemViewType(position)
    }
}
