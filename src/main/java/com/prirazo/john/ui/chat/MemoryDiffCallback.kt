/*
 * Reports every ChatMemory pair as different, so each new list replaces all rows instead of
 * matching old ones.
 */
package com.prirazo.john.ui.chat

import androidx.recyclerview.widget.DiffUtil
import com.prirazo.john.bean.ChatMemory

class MemoryDiffCallback : DiffUtil.ItemCallback<ChatMemory>() {

    override fun areItemsTheSame(oldItem: ChatMemory, newItem: ChatMemory) = false

    override fun areContentsTheSame(oldItem: ChatMemory, newItem: ChatMemory) = false
}
