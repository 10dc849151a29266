/*
 * Shows a subscription offer dialog that can't be cancelled by back press or outside touch. It
 * fills the description with highlighted text and loads two price strings from SubViewModel into i
 * and h. updatePlanSelection keeps exactly one of j and g selected. Clicking d reads that
 * selection and picks the subDatas entry of type 9 or 8. It then starts a Google Play purchase,
 * passing the role group's current product as a ChargeOffer when that product is already
 * purchased. The dialog closes only through e or a successful purchase.
 */
package app.mine.dialog

import android.graphics.Color
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.base.ui.BaseBindingDialogFragment
import app.billing.ChargeOffer
import app.billing.PurchaseParams
import app.billing3.GooglePlayManager
import app.helper.AppPrefs
import app.image.SubHelper
import app.image.ToastUtil
import app.image.UserUtil
import app.mine.vm.SubViewModel
import app.click.ClickBinder
import app.coroutine.launchTask
import com.prirazo.john.databinding.DialogAdProBinding
import com.soleman.boylove.R
import kotlinx.coroutines.coroutineScope

class AdProDialog : BaseBindingDialogFragment<DialogAdProBinding>() {


    /**
     * The viewModels delegate scopes SubViewModel to this fragment and creates it lazily on first
     * use, here when initViews starts the price load.
     */
    private val viewModel by viewModels<SubViewModel>()
    override fun initViews() {
        // getText, unlike getString, keeps the string's annotation spans, so spans annotated
        // "highlight" can be restyled with the given AnnotStyle.
        SubHelper.setAnnotatedText(
            binding.f,
            getText(R.string.des_ad_pro),
            mapOf(
                "highlight" to SubHelper.AnnotStyle(
                    2, color = Color.parseColor("#EB4DE1")
                )
            )
        )
        isCancelable = false
        // 关闭
        ClickBinder.bindClick(binding.e) {
            dismissAllowingStateLoss()
        }
        // Prices load asynchronously, so i and h show their layout text until the Pair from
        // findAllPrice arrives: first goes to i, second to h.
        lifecycleScope.launchTask {
            val pair = viewModel.findAllPrice()
            binding.i.text = pair.first
            binding.h.text = pair.second
        }
        // Initial state: g selected with b shown, j unselected with c hidden.
        updatePlanSelection(false)

        ClickBinder.bindClick(binding.j) {
            // Clicks on the already-selected view are ignored, so updatePlanSelection runs only on
            // a real change.
            if (!it.isSelected) {
                updatePlanSelection(true)
            }
        }
        ClickBinder.bindClick(binding.g) {
            if (!it.isSelected) {
                updatePlanSelection(false)
            }
        }

        ClickBinder.bindClick(binding.d) {
            val isWeekly = binding.j.isSelected
            // Role group B with j selected: toast, move the selection to g and stop without
            // purchasing.
            if (isWeekly && UserUtil.isRoleGroupB()) {
                ToastUtil.showText(getString(R.string.already_weekly_pro))
                updatePlanSelection(false)
                return@bindClick
            }
            // Role group A with g selected: toast only, leaving the selection as it is.
            if (!isWeekly && UserUtil.isRoleGroupA()) {
                ToastUtil.showText(getString(R.string.already_monthly_pro))
                return@bindClick
            }

            val newCfg = if (isWeekly) {
                // find returns the first entry of that type, or null when subDatas has none.
                AppPrefs.subDatas.find { it.type == 9 }
            } else {
                AppPrefs.subDatas.find { it.type == 8 }
            }
            if (newCfg == null) {
                ToastUtil.showText(getString(R.string.subscription_config_load_failed))
                return@bindClick
            }
            // B is checked before A, so B wins if both hold; with neither, oldCfg is null and no
            // ChargeOffer is sent.
            val oldCfg = when {
                UserUtil.isRoleGroupB() -> AppPrefs.subDatas.find { it.type == 9 }
                UserUtil.isRoleGroupA() -> AppPrefs.subDatas.find { it.type == 8 }
                else -> null
            }
            // Any exception from purchase is captured by runCatching and ignored, so the dialog
            // then stays open with no toast.
            lifecycleScope.launchTask {
                runCatching {
                    val purchaseResult = GooglePlayManager.purchase(
                        activity = requireActivity(),
                        productId = newCfg.skuId,
                        params = PurchaseParams(userId = UserUtil.getUserLevel().toString(), price = newCfg.price.toFloat()),
                        chargeOffer = oldCfg?.let {
                            // A ChargeOffer is built only when GooglePlayManager reports the old
                            // product as purchased; otherwise the purchase is plain.
                            val productId = oldCfg.skuId
                            if (GooglePlayManager.isProductPurchased(productId)) {
                                ChargeOffer(offerId = productId)
                            } else null
                        },
                    )
                    // On failure the dialog stays open, so the user can press d again.
                    if (purchaseResult.success) {
                        ToastUtil.showText(getString(R.string.subscription_success))
                        dismissAllowingStateLoss()
                    } else {
                        ToastUtil.showText(getString(R.string.subscription_failed_try_later))
                    }
                }
            }
        }
    }

    /* ---------------------------------
     * 套餐选中状态
     * ---------------------------------*/
    fun updatePlanSelection(isMonthly: Boolean) {
        // true selects j and shows c; false selects g and shows b.
        binding.j.isSelected = isMonthly
        binding.c.visibility = if (isMonthly) View.VISIBLE else View.GONE
        binding.g.isSelected = !isMonthly
        binding.b.visibility = if (!isMonthly) View.VISIBLE else View.GONE
    }
}
