/*
 * Loads the wallet screen's product data from UserApiClient and fills the screen. A featured gem
 * offer is shown only when the response has `firstGem`. Tapping it launches the auto-purchase
 * coroutine with the same response. The list items go into `gemAdapter`, and an ad row is appended
 * to the concatenated adapter when the buy-page placement has a non-empty id.
 */
package com.prirazo.john.ui.mine

import android.graphics.Paint
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import ads.AdPlacement
import app.api.UserApiClient
import app.base.ui.addItem
import app.base.ui.addItems
import com.soleman.boylove.R
import app.coroutine.launchSafety
import app.click.DebouncedClickListener

suspend fun MyWalletActivity.loadWalletList() {
    val bean = UserApiClient.api.getProList(emptyMap())
    val ad = bean.firstGem
    binding.specialL.isVisible = ad != null
    // The listener is set even when the layout is hidden, so it only fires once `firstGem` makes
    // the layout visible.
    binding.specialL.setOnClickListener(DebouncedClickListener {
        lifecycleScope.launchSafety { MyWalletAutoPurchaseCoroutine(bean, this@loadWalletList).run() }
    })
    if (ad != null) {
        val oldPrice = ad.old
        binding.gems.text = "${ad.point} " + getString(R.string.gems)
        // The old price is drawn struck through, and it is hidden when it is zero or less.
        binding.oldPrice.paintFlags = binding.oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.oldPrice.isVisible = oldPrice > 0
        binding.price.text = "$" + ad.price
        binding.oldPrice.text = oldPrice.toString()
    }
    gemAdapter.value.addItems(bean.list)
    if (AdPlacement.BUY_PAGE.id.isNotEmpty()) {
        (concatAdapter.value as ConcatAdapter).addAdapter(adAdapter.value)
        // The empty string is the single item that gives the ad adapter one row to bind.
        adAdapter.value.addItem("")
    }
}
