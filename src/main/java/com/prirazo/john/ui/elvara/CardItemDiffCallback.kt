/*
 * Lets DiffUtil match cards by id and treat a card as changed whenever == on the old and new
 * CardItemInfo is false, so any differing field rebinds that row.
 */
package com.prirazo.john.ui.elvara

import androidx.recyclerview.widget.DiffUtil
import com.prirazo.john.bean.CardItemInfo

class CardItemDiffCallback : DiffUtil.ItemCallback<CardItemInfo>() {
    override fun areItemsTheSame(oldItem: CardItemInfo, newItem: CardItemInfo): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: CardItemInfo, newItem: CardItemInfo): Boolean {
        return oldItem == newItem
    }
}
