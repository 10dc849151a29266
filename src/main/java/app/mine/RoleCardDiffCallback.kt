/*
 * Treats no two cards as the same item, so each diff replaces every row.
 */
package app.mine

import androidx.recyclerview.widget.DiffUtil
import com.prirazo.john.bean.MyCard

class RoleCardDiffCallback : DiffUtil.ItemCallback<MyCard>() {
    override fun areItemsTheSame(oldItem: MyCard, newItem: MyCard) = false
    override fun areContentsTheSame(oldItem: MyCard, newItem: MyCard) = false
}
