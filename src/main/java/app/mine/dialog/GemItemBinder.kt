/*
 * Binds a WalletGem purchase row: the point count with the localized gems label, the current
 * price, and a struck-through old price.
 */
package app.mine.dialog

import android.graphics.Paint
import androidx.core.view.isVisible
import app.base.ui.BaseListAdapter
import app.context.AppContext
import com.prirazo.john.bean.WalletGem
import com.prirazo.john.databinding.ItemPurchaseBinding
import com.soleman.boylove.R

class GemItemBinder : BaseListAdapter<WalletGem, ItemPurchaseBinding>() {

    override fun bindItem(
        holder: BindingViewHolder,
        item: WalletGem?,
        binding: ItemPurchaseBinding,
        position: Int
    ) {
        val oldPriceText = binding.tvOldPrice
        // A null item returns before any text is set, leaving the recycled row's previous values.
        val gem = item ?: return
        val oldPrice = gem.old
        binding.tvGems.text = "${gem.point} " + AppContext.appContext.getString(R.string.gems)

        // The flag is OR-ed in on every bind, so a recycled view keeps it without any harm from
        // setting it twice.
        oldPriceText.paintFlags = oldPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        oldPriceText.isVisible = oldPrice > 0.0 // true -> 可见, false -> 不可见
        binding.tvPrice.text= "$" + gem.price
        // The old price text is set even when the view is hidden.
        oldPriceText.text= "$" + oldPrice
    }
}
