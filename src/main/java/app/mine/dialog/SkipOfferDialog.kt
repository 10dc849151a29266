/*
 * Shows a non-cancelable offer dialog whose gift count and product come from the first act of
 * RechargeEventHelper.latestEvent, read again on every call. Button c starts GetOfferCoroutine in
 * the view lifecycle scope, d dismisses the dialog, and setButtonsEnabled locks both.
 */
package app.mine.dialog

import androidx.lifecycle.lifecycleScope
import app.base.ui.BaseBindingDialogFragment
import app.helper.RechargeEventHelper
import app.image.ToastUtil
import app.util.CoroutineLauncher
import app.click.ClickBinder
import com.prirazo.john.bean.RechargeEvent
import com.prirazo.john.databinding.DialogSkipOfferBinding
import com.soleman.boylove.R

class SkipOfferDialog : BaseBindingDialogFragment<DialogSkipOfferBinding>() {

    companion object {
        fun firstRechargeEvent(): RechargeEvent? = RechargeEventHelper.cachedBean?.actList?.firstOrNull()
    }

    /**
     * Both click handlers check this flag as well as isEnabled, so they return early while the
     * buttons are locked.
     */
    private var disabled = false

    override fun initViews() {
        isCancelable = false
        binding.b.text = getString(R.string.xx_gems_free, firstRechargeEvent()?.giftNum ?: 0)
        binding.d.setOnClickListener(ClickBinder.ClickListener { if (!disabled) dismissAllowingStateLoss() })
        binding.c.setOnClickListener(ClickBinder.ClickListener {
            if (disabled) return@ClickListener
            val rechargeEvent = firstRechargeEvent()
            val rechargeProduct = firstRechargeEvent()?.productList?.firstOrNull()
            // Without assets, an event or a product, the dialog shows the campaign-ended toast and
            // closes; runCatching swallows any exception from that.
            if (RechargeEventHelper.hasAssets() && rechargeEvent != null && rechargeProduct != null) {
                CoroutineLauncher.launch(viewLifecycleOwner.lifecycleScope) { getOfferCoroutine(this@SkipOfferDialog, rechargeProduct, rechargeEvent) }
            } else runCatching {
                ToastUtil.showText(getString(R.string.recharge_campaign_ended))
                dismissAllowingStateLoss()
            }
        })
    }

    fun setButtonsEnabled(enabled: Boolean) {
        disabled = !enabled
        binding.c.isEnabled = enabled
        binding.d.isEnabled = enabled
    }
}
