/*
 * Binds one gem history record per row, showing the type's display name, the time and a signed
 * count.
 */
package com.prirazo.john.ui.mine

import androidx.recyclerview.widget.DiffUtil
import app.base.ui.BaseLoadAdapter
import app.mine.dialog.GemTypeDialog
import com.prirazo.john.bean.GemHis
import com.prirazo.john.databinding.ItemGemHisBinding

class GemHisAdapter(diff: DiffUtil.ItemCallback<GemHis>) :
    BaseLoadAdapter<GemHis, ItemGemHisBinding>(diff) {

    override fun bindItem(
        holder: BindingViewHolder<ItemGemHisBinding>,
        item: GemHis?,
        binding: ItemGemHisBinding,
        position: Int
    ) {
        val his = item ?: return
        var name = ""
        val count = his.count
        val tv_count = binding.tvCount
        // Finds the display name by matching the record type against the first element of each
        // gemTypes pair; an unmatched type leaves the name blank.
        GemTypeDialog.gemTypes.find {
            it.first == his.type
        }?.apply {
            name = second
        }
        binding.tvType.text = name
        binding.tvTime.text = his.time
        tv_count.isSelected = count > 0
        // A positive count gets a trailing plus, so 5 shows "5+". A negative count already carries
        // its minus, so -3 shows "-3". Zero shows "0".
        tv_count.text = if (count > 0) "${count}+" else if (count < 0) "$count" else "0"
    }

}
