/*
 * A recharge campaign dialog that cannot be cancelled. With no campaign assets, it toasts and
 * closes. Otherwise it saves the display time and binds the skip and recharge buttons to their
 * click handlers.
 */
package app.mine.dialog

import app.base.ui.BaseBindingDialogFragment
import app.click.bindClick
import app.mine.RechargeClickHandler
import app.helper.AppPrefs
import app.helper.RechargeEventHelper
import app.image.ToastUtil
import com.prirazo.john.databinding.DialogRechargeEventBinding
import com.soleman.boylove.R

/**
 * 充值活动弹窗。
 */
class RechargeEventDialog : BaseBindingDialogFragment<DialogRechargeEventBinding>() {

    var busy = false

    /** 锁定时禁用充值按钮 */
    @JvmName("updateBusy")
    fun setBusy(locked: Boolean) {
        busy = locked
        binding.btnRecharge.isEnabled = !locked
    }

    override fun initViews() {
        isCancelable = false

        // 1. 活动不可用时提示并关闭
        if (!RechargeEventHelper.hasAssets()) {
            showEndedAndDismiss()
            // Returning here leaves both buttons without handlers, so the dialog closes only
            // through the dismiss already requested.
            return
        }

        // 记录弹窗展示时间
        val now = System.currentTimeMillis()
        // The same timestamp goes to the AppPrefs property and to the key-value store under
        // "rechargeEventTime".
        AppPrefs.rechargeEventTime = now
        AppPrefs.getKvStore().put(now, "rechargeEventTime")

        // 跳过按钮
        binding.btnSkip.bindClick(ClickHandler(this, 0))

        // 2. 充值按钮
        // 加载动画
        RechargeEventHelper.loadAnimation(binding.btnRecharge, RechargeEventHelper.imageFile())
        binding.btnRecharge.bindClick(RechargeClickHandler(this, 1))

    }

    /**
     * 提示"活动已结束"后关闭 Dialog。
     */
    fun showEndedAndDismiss() {
        // If getString throws, for example when detached, the error is dropped and the dismiss is
        // skipped.
        runCatching {
            ToastUtil.showText(getString(R.string.recharge_campaign_ended))
            dismissAllowingStateLoss()
        }
    }
}
