package com.prirazo.john.ui.mine

import android.graphics.Paint
import androidx.core.view.isVisible
import app.base.ui.BaseListAdapter
import com.prirazo.john.bean.WalletGem
import com.prirazo.john.databinding.ItemWalletBinding
import com.soleman.boylove.R
import app.context.AppContext

class WalletGemAdapter : BaseListAdapter<WalletGem, ItemWalletBinding>() {

    override fun bindItem(
        holder: BindingViewHolder,
        item: WalletGem?,
        binding: ItemWalletBinding,
        position: Int
    ) {
        item ?: return
        with(binding) {
            val price = item.price
            val oldPrice = item.old
            countTv.text = "${item.point} ${AppContext.appContext.getString(R.string.gems)}"
            originalPriceTv.paintFlags = originalPriceTv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            originalPriceTv.isVisible = oldPrice > 0
            priceTv.text = "$$price"
            originalPriceTv.text = "$$oldPrice"
            val discount = (((oldPrice - price) / oldPrice) * 100).toInt()
            offL.isVisible = oldPrice > 0 && discount > 0
            discountTv.text = "$discount%"
        }
    }
}
