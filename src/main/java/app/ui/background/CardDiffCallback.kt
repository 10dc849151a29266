/*
 * Lets the list differ match cards by id and treat them as unchanged only when CardItemInfo's
 * equals reports the two objects equal.
 */
package app.ui.background

import androidx.recyclerview.widget.DiffUtil
import com.prirazo.john.bean.CardItemInfo

class CardDiffCallback : DiffUtil.ItemCallback<CardItemInfo>() {

    override fun areItemsTheSame(
        oldItem: CardItemInfo,
        newItem: CardItemInfo
    ): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(
        oldItem: CardItemInfo,
        newItem: CardItemInfo
    ): Boolean = oldItem == newItem
}
