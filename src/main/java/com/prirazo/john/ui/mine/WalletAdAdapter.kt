/*
 * Binds the wallet's free-gems row and routes its click. When buy-page ads are enabled, the click
 * opens AdProDialog, or shows a toast once the ad limit is hit. Otherwise it launches
 * WalletFreeGemsJob.
 */
package com.prirazo.john.ui.mine

import ads.AdPlacement
import ads.AdQuota
import androidx.lifecycle.lifecycleScope
import app.base.ui.BaseBindingDialogFragment
import app.base.ui.BaseListAdapter
import app.click.ClickHelper
import com.prirazo.john.databinding.DialogAdProBinding
import com.prirazo.john.databinding.ItemWalletAdBinding
import com.soleman.boylove.R
import app.coroutine.launchSafety
import app.mine.dialog.AdProDialog
import app.helper.AppPrefs
import app.image.ToastUtil
import app.image.UserUtil

class WalletAdAdapter(private val activity: MyWalletActivity) :
    BaseListAdapter<String, ItemWalletAdBinding>() {

    override fun bindItem(
        holder: BindingViewHolder,
        item: String?,
        binding: ItemWalletAdBinding,
        position: Int
    ) {
        // The title shows the stored count against the user's adBuyPageMaxNum, such as "(1/3)"
        // after the label. Both values are read again on every bind.
        val quota = AppPrefs.showBugCount
        val userInfo = AppPrefs.userInfo
        binding.titleTv.text = activity.getString(R.string.free_gems) + "($quota/${userInfo?.adBuyPageMaxNum})"
        // ClickWrapper wraps the lambda, and the checks inside run at click time, not at bind
        // time.
        binding.root.setOnClickListener(ClickHelper.ClickWrapper {
            // Offer the ad dialog unless the ad limit has been reached
            if (AdQuota.isEnabled(AdPlacement.BUY_PAGE)) {
                if (AppPrefs.showBugCount < (AppPrefs.userInfo?.adBuyPageMaxNum ?: 0)) {
                    val dialog: BaseBindingDialogFragment<DialogAdProBinding> = AdProDialog()
                    dialog.show(activity.supportFragmentManager)
                } else {
                    ToastUtil.showText(activity.getString(R.string.ad_limit_reached))
                }
            } else {
                // With buy-page ads off, the free-gems job runs in the activity's lifecycle scope
                // instead of opening the dialog.
                activity.lifecycleScope.launchSafety { activity.tryShowAd() }
            }
        })
    }
}
