/*
 * Shows a dialog that cannot be cancelled and offers three actions: close it, claim a daily gem
 * reward through the user API, or buy a subscription through Google Play. The claim and the
 * purchase run as coroutines tied to the view lifecycle, so they stop if the view is destroyed.
 * Role-group checks from UserUtil set the reward amount shown in the toast and decide whether a
 * purchase is allowed at all.
 */
package app.mine.dialog

import androidx.lifecycle.lifecycleScope
import app.api.UserApiClient
import app.base.ui.BaseBindingDialogFragment
import app.billing.ChargeOffer
import app.billing.ChargeType
import app.billing.PurchaseParams
import app.billing3.GooglePlayManager
import app.image.SubHelper
import app.image.ToastUtil
import app.image.UserUtil
import app.click.ClickBinder
import app.util.CoroutineLauncher
import com.prirazo.john.databinding.DialogDailyProWBinding
import com.soleman.boylove.R

class DailyProDialog2 : BaseBindingDialogFragment<DialogDailyProWBinding>() {

    override fun initViews() {
        // Back presses and outside taps cannot close the dialog, so the b button, a finished claim
        // or a successful purchase are the only ways it goes away.
        this.isCancelable = false

        binding.b.setOnClickListener(ClickBinder.DebouncingClickListener {
            dismissAllowingStateLoss()
        })

        // This is computed once when the views are built, so the toast figure does not follow a
        // role change while the dialog is open; for example, a group-A user sees 50.
        val gemCount = if (UserUtil.isRoleGroupA()) 50 else 10
        binding.c.setOnClickListener(ClickBinder.DebouncingClickListener {
            CoroutineLauncher.launch(viewLifecycleOwner.lifecycleScope) {
                UserApiClient.api.receiveVip(emptyMap())
                // The user is resynced after the claim so that cached state includes the reward
                // before the toast appears.
                UserUtil.syncUserAsync()
                ToastUtil.showText(getString(R.string.xx_gems_received, gemCount))
                dismissAllowingStateLoss()
            }
        })

        binding.d.setOnClickListener(ClickBinder.DebouncingClickListener {
            val pm = SubHelper.findSubOfType8()
            // The group-A check comes before the null-product check, so a group-A user gets the
            // already-pro toast even when no product was found.
            val inGroupA = UserUtil.isRoleGroupA()

            if (inGroupA) {
                ToastUtil.showText(getString(R.string.already_month_pro))
                return@DebouncingClickListener
            }

            if (pm == null) {
                ToastUtil.showText(getString(R.string.fetch_config_failed))
                return@DebouncingClickListener
            }

            // 获取折扣包（如果有）
            val diffModel = when {
                UserUtil.isRoleGroupB() -> SubHelper.findSubOfType9()
                UserUtil.isRoleGroupA() -> SubHelper.findSubOfType8()
                else -> null
            }

            // The purchase uses pm's sku and price. An offer is attached only when diffModel
            // exists and Google Play reports its sku as already purchased, and then it is charged
            // at full price; otherwise chargeOffer is null.
            CoroutineLauncher.launch(viewLifecycleOwner.lifecycleScope) {
                val result = GooglePlayManager.purchase(
                    activity = requireActivity(),
                    productId = pm.skuId,
                    params = PurchaseParams(
                        userId = UserUtil.getUserLevel().toString(),
                        price = pm.price.toFloat()
                    ),
                    chargeOffer = diffModel?.let { offer ->
                        if (GooglePlayManager.isProductPurchased(offer.skuId)) {
                            ChargeOffer(offer.skuId, ChargeType.CHARGE_FULL_PRICE)
                        } else null
                    }
                )
                val success = result.success

                ToastUtil.showText(
                    getString(
                        if (success) R.string.subscription_success else R.string.subscription_failed_try_later
                    )
                )
                // On failure the dialog stays open, so the user can try again.
                if (success) dismissAllowingStateLoss()
            }
        })
    }

}
